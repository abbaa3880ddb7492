/*
 * Sends add, assign and delete requests for caretakers, enquiry caretakers and cowners, and
 * reports each outcome to the attached view. Every public action follows one pattern: show
 * loading, build a JsonObject body where needed, send it with the access token on the IO
 * scheduler, and handle the reply on the UI scheduler. Success handlers hide loading and,
 * depending on the action, call onConfirm, onDismiss or setNameId. Error handlers hide loading and
 * save the action's inputs in a Bundle under a tag. onRetry reads the same tags and keys to start
 * the action again, so both sides must stay in step.
 */
package app.cowner;

import android.os.Bundle;

import co.valmera.app.data.model.base.AddCoownerResponseV2;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import app.payment.di.ExtensionsKt;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class CownerDetailsPresenterImpl<V extends NameSelectionView>
        extends BasePresenter<V> implements CownerDetailsPresenter<V> {

    @Inject
    public CownerDetailsPresenterImpl(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(apiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void deleteCaretaker(int caretakerId) {
        // Loading is shown before the request starts; each completion handler hides it, but only
        // while a view is attached.
        getView().showLoading();

        getCompositeDisposable().add(getDataManager().deleteCaretaker(getDataManager().getAccessToken(), caretakerId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onDeleteCaretakerSuccess, throwable -> onDeleteCaretakerError(caretakerId, throwable)));
    }

    private void onDeleteCaretakerSuccess(BaseResponseModel baseResponseModel) throws Exception {
        // Replies can arrive after the view has detached; this check drops them before any view
        // call.
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().onDismiss();
    }

    private void onDeleteCaretakerError(int caretakerId, Throwable throwable) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle args = new Bundle();
        // Saved under param_cowner_id, the key onRetry reads for API_DELETE_CARETAKER.
        args.putInt("param_cowner_id", caretakerId);
        // Only RetrofitException failures reach handleError and can therefore be retried; any
        // other error only hides loading.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, args, "API_DELETE_CARETAKER");
        }
    }

    @Override
    public void addCaretaker(String name, String phoneNumber, String email) {
        getView().showLoading();

        // The error lambda captures the raw inputs, not the built JSON, so a retry rebuilds the
        // body and reads the country code from the view again.
        getCompositeDisposable().add(getDataManager().addCaretaker(getDataManager().getAccessToken(), buildAddCaretakerRequest(name, phoneNumber, email))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onAddCaretakerSuccess, throwable -> onAddCaretakerError(name, phoneNumber, email, throwable)));
    }

    private void onAddCaretakerSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // Add and assign successes call onConfirm, while the caretaker and cowner deletes call
        // onDismiss.
        getView().onConfirm();
    }

    private void onAddCaretakerError(String name, String phoneNumber, String email, Throwable throwable) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle args = new Bundle();
        // All three inputs are saved, including a null or empty email, so a retry rebuilds the
        // same request body.
        args.putString("param_name", name);
        args.putString("param_mobile", phoneNumber);
        args.putString("param_email", email);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, args, "API_ADD_CARETAKER");
        }
    }

    @Override
    public void addCowner(String batchId, String name, String phoneNumber, String email) {
        getView().showLoading();

        // The batch id goes to addCoowner as its own argument, separate from the JSON body.
        getCompositeDisposable().add(getDataManager().addCoowner(getDataManager().getAccessToken(), batchId, buildAddCownerRequest(name, phoneNumber, email))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onAddCownerSuccess, throwable -> onAddCownerError(batchId, name, phoneNumber, email, throwable)));
    }

    private void onAddCownerSuccess(AddCoownerResponseV2 addCoownerResponseV2) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // The view is updated only when both the data wrapper and the newly added entry are
        // present; otherwise the call ends with loading hidden and no further callback.
        if(addCoownerResponseV2.getData() != null) {
            NameId coownersDataAddedNow = addCoownerResponseV2.getData().getCoownersDataAddedNow();
            if(coownersDataAddedNow != null)
                getView().setNameId(coownersDataAddedNow);
        }
    }

    private void onAddCownerError(String batchId, String name, String phoneNumber, String email, Throwable throwable) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle args = new Bundle();
        // The string batch id is saved as param_batch_code, the key the Add_Cowner_API retry case
        // reads.
        args.putString("param_batch_code", batchId);
        args.putString("param_name", name);
        args.putString("param_mobile", phoneNumber);
        args.putString("param_email", email);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, args, "Add_Cowner_API");
        }
    }

    @Override
    public void addEnquiryCaretaker(String name, String phoneNumber, String email) {
        getView().showLoading();

        // Enquiry caretakers use their own endpoint but the same body shape as addCaretaker.
        getCompositeDisposable().add(getDataManager().addEnquiryCaretaker(getDataManager().getAccessToken(), buildAddEnquiryRequest(name, phoneNumber, email))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onAddEnquirySuccess, throwable -> onAddEnquiryError(name, phoneNumber, email, throwable)));
    }

    /**
     * Enquiry add and delete successes only hide loading; the view gets no confirm or dismiss
     * call.
     */
    private void onAddEnquirySuccess(BaseResponseModel baseResponseModel) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
    }

    private void onAddEnquiryError(String name, String phoneNumber, String email, Throwable throwable) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle args = new Bundle();
        args.putString("param_name", name);
        args.putString("param_mobile", phoneNumber);
        args.putString("param_email", email);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, args, "API_ADD_ENQUIRY_CARETAKER");
        }
    }

    @Override
    public void deleteCowner(int batchCowner, int cowner) {
        getView().showLoading();

        // batchCowner is passed as a separate argument to identify the batch, and cowner goes into
        // the body as coownerId.
        getCompositeDisposable().add(getDataManager().deleteCoowner(getDataManager().getAccessToken(), batchCowner, buildDeleteCownerRequest(cowner))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onDeleteCownerSuccess, throwable -> onDeleteCownerError(batchCowner, cowner, throwable)));
    }

    private void onDeleteCownerSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().onDismiss();
    }

    private void onDeleteCownerError(int batchCowner, int cowner, Throwable throwable) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle args = new Bundle();
        // Both ids are ints, and Bundle.getInt returns 0 for a missing key, so onRetry depends on
        // both being stored here.
        args.putInt("param_batch_id", batchCowner);
        args.putInt("param_cowner_id", cowner);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, args, "Delete_Cowner_API");
        }
    }

    /**
     * Success and error handlers for deleteEnquiryCaretaker, which subscribes them at the end of
     * the class.
     */
    private void onDeleteEnquirySuccess(BaseResponseModel baseResponseModel) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
    }

    private void onDeleteEnquiryError(int caretakerId, Throwable throwable) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle args = new Bundle();
        args.putInt("param_cowner_id", caretakerId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, args, "API_DELETE_ENQUIRY_CARETAKER");
        }
    }

    /**
     * Example: name A, mobile M and an empty email give {name:A, contact:{mobile:M,
     * countryCode:<view title>}}; a non-empty email adds contact.email.
     */
    public final JsonObject buildAddCaretakerRequest(String name, String phoneNumber, String email) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("name", name);
        JsonObject contact = new JsonObject();
        contact.addProperty("mobile", phoneNumber);
        // The country code comes from the view's getTitle(), so the body depends on the view that
        // is current when the request is built.
        contact.addProperty("countryCode", getView().getTitle());
        if(ExtensionsKt.isNotEmpty(email))
            contact.addProperty("email", email);
        requestParams.add("contact", contact);
        return requestParams;
    }

    public final JsonObject buildDeleteCownerRequest(int cownerId) {
        JsonObject requestParams = new JsonObject();
        // The cowner id is sent as a JSON number under coownerId.
        requestParams.addProperty("coownerId", cownerId);
        return requestParams;
    }

    /**
     * Unlike the caretaker bodies, name, mobile, optional email and countryCode all sit at the top
     * level, with no contact object.
     */
    public final JsonObject buildAddCownerRequest(String name, String phoneNumber, String email) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("name", name);
        requestParams.addProperty("mobile", phoneNumber);
        if(ExtensionsKt.isNotEmpty(email)) {
            requestParams.addProperty("email", email);
        }
        requestParams.addProperty("countryCode", getView().getTitle());
        return requestParams;
    }

    /**
     * Same shape as buildAddCaretakerRequest: name at the top level, and mobile, countryCode and
     * optional email under contact.
     */
    public final JsonObject buildAddEnquiryRequest(String name, String phoneNumber, String email) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("name", name);
        JsonObject contact = new JsonObject();
        contact.addProperty("mobile", phoneNumber);
        contact.addProperty("countryCode", getView().getTitle());
        if(ExtensionsKt.isNotEmpty(email))
            contact.addProperty("email", email);
        requestParams.add("contact", contact);
        return requestParams;
    }

    private void onAssignCaretakerSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().onConfirm();
    }

    @Override
    public void assignCaretaker(String name, String phoneNumber, String email) {
        getView().showLoading();

        // Sends the same inputs as addCaretaker to a different endpoint; its retry tag is
        // Add_Assign_API.
        getCompositeDisposable().add(getDataManager().assignCaretaker(getDataManager().getAccessToken(), buildAssignCaretakerRequest(name, phoneNumber, email))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onAssignCaretakerSuccess, throwable -> onAssignCaretakerError(name, phoneNumber, email, throwable)));
    }

    private void onAssignCaretakerError(String name, String phoneNumber, String email, Throwable throwable) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle args = new Bundle();
        args.putString("param_name", name);
        args.putString("param_mobile", phoneNumber);
        args.putString("param_email", email);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, args, "Add_Assign_API");
        }
    }

    /**
     * Same fields as the caretaker body; only the insertion order differs, with contact added
     * before name.
     */
    public final JsonObject buildAssignCaretakerRequest(String name, String phoneNumber, String email) {
        JsonObject requestParams = new JsonObject();
        JsonObject contact = new JsonObject();
        contact.addProperty("mobile", phoneNumber);
        contact.addProperty("countryCode", getView().getTitle());
        if(ExtensionsKt.isNotEmpty(email))
            contact.addProperty("email", email);
        requestParams.add("contact", contact);
        requestParams.addProperty("name", name);
        return requestParams;
    }

    @Override
    public void onRetry(Bundle args, String tag) {
        // A null tag is ignored, and a tag not listed here falls through without sending any
        // request.
        if(tag != null) {
            switch (tag) {
                case "Add_Assign_API":
                    // Each case reads the keys its error handler stored; a missing string key
                    // yields null and a missing int key yields 0.
                    assignCaretaker(args.getString("param_name"), args.getString("param_mobile"), args.getString("param_email"));
                    break;
                case "API_DELETE_CARETAKER":
                    deleteCaretaker(args.getInt("param_cowner_id"));
                    break;
                case "API_ADD_CARETAKER":
                    addCaretaker(args.getString("param_name"), args.getString("param_mobile"), args.getString("param_email"));
                    break;
                case "Delete_Cowner_API":
                    deleteCowner(args.getInt("param_batch_id"), args.getInt("param_cowner_id"));
                    break;
                // The braces scope the local variables to this case, so their names cannot clash
                // with other cases in the switch.
                case "Add_Cowner_API": {
                    String code = args.getString("param_batch_code");
                    String name = args.getString("param_name");
                    String mobile = args.getString("param_mobile");
                    String email = args.getString("param_email");
                    addCowner(code, name, mobile, email);
                    break;
                }
                case "API_ADD_ENQUIRY_CARETAKER":
                    addEnquiryCaretaker(args.getString("param_name"), args.getString("param_mobile"), args.getString("param_email"));
                    break;
                case "API_DELETE_ENQUIRY_CARETAKER":
                    // Shares param_cowner_id with the caretaker delete, so only the tag decides
                    // which endpoint is retried.
                    deleteEnquiryCaretaker(args.getInt("param_cowner_id"));
                    break;
            }
        }
    }

    @Override
    public void deleteEnquiryCaretaker(int caretakerId) {
        getView().showLoading();

        // Mirrors deleteCaretaker but calls the enquiry endpoint and reports success only by
        // hiding loading.
        getCompositeDisposable().add(getDataManager().deleteEnquiryCaretaker(getDataManager().getAccessToken(), caretakerId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onDeleteEnquirySuccess, throwable -> onDeleteEnquiryError(caretakerId, throwable)));
    }
}
