/*
 * Presenter for a select-item screen that loads fee structures and creates courses or subjects.
 * Each action shows loading, sends its request on the IO scheduler, and handles the result on the
 * UI scheduler. On success the view receives the fee structures or the first returned item. On
 * error the arguments are saved in a Bundle under a tag so onRetry can repeat the call.
 * setParamKey must run before addSubject with a category id, because the key names that request
 * field.
 */
package tutor.selectitem;

import android.os.Bundle;

import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.model.base.NameIdModelV1;
import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;

import javax.inject.Inject;

public class SelectItemPresenter<V extends SelectItemMvpView> extends BasePresenter<V> implements SelectItemView<V> {

    /**
     * Property name under which addSubject sends the category id; null until setParamKey is
     * called.
     */
    public String paramKey;

    @Inject
    public SelectItemPresenter(DelegatingApiService dataManager,
                               SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setParamKey(String key) {
        paramKey = key;
    }

    @Override
    public void fetchFeeStructures(int caretakerTutorId) {
        getMvpView().showLoading();
        // An id of -1 is sent as null; for example, -1 becomes null and 42 is sent as 42. The two
        // other filter arguments are always null here.
        getCompositeDisposable().add(getDataManager().getFeeStructure(getDataManager().getUserName(), null, null,
                (caretakerTutorId == -1) ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(feeStructureModel -> onFeeStructureSuccess(feeStructureModel),
                        throwable -> onFeeStructureError(caretakerTutorId, throwable)));
    }

    private void onFeeStructureSuccess(FeeStructureModel feeStructureModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        // Passes the structures list from the response to the view as it is.
        getMvpView().showFeeStructures(feeStructureModel.getStructures());
    }

    private void onFeeStructureError(int caretakerTutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
        if (throwable instanceof RetrofitException) {
            // Unlike the add actions, onRetry has no branch for this tag.
            handleThrowable((RetrofitException) throwable, bundle, "Get_Structure_List_API");
        }
    }

    @Override
    public void addCourse(String name, int categoryId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().createCourse(getDataManager().getUserName(), buildAddCourseParams(name, categoryId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(nameIdModelV1 -> onAddCourseSuccess(nameIdModelV1),
                        throwable -> onAddCourseError(name, categoryId, throwable)));
    }

    public final JsonObject buildAddCourseParams(String name, int categoryId) {
        JsonObject params = new JsonObject();
        params.addProperty("name", name);
        params.addProperty("categoryId", categoryId);
        return params;
    }

    private void onAddCourseSuccess(NameIdModelV1 nameIdModelV1) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        // Shows only the first item, and nothing when the data is null or empty; loading is hidden
        // either way.
        if (nameIdModelV1.getData() != null && nameIdModelV1.getData().size() > 0) {
            getMvpView().showAddedItem(nameIdModelV1.getData().get(0));
        }
    }

    private void onAddCourseError(String name, int categoryId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("PARAM_NAME", name);
        bundle.putInt("PARAM_ID", categoryId);
        if (throwable instanceof RetrofitException) {
            // The retry bundle stores the name and category id under the keys onRetry reads for
            // this tag.
            handleThrowable((RetrofitException) throwable, bundle, "Add_Course_API");
        }
        getMvpView().hideLoading();
    }

    @Override
    public void addSubject(String name, int categoryId, int batchId, int courseId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().createSubject(getDataManager().getUserName(), buildAddSubjectParams(name, categoryId, batchId, courseId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(nameIdModel -> onAddSubjectSuccess(nameIdModel),
                        throwable -> onAddSubjectError(name, categoryId, batchId, courseId, throwable)));
    }

    // An id of -1 means the value is not set and is left out of the request
    public final JsonObject buildAddSubjectParams(String name, int categoryId, int batchId, int courseId) {
        JsonObject params = new JsonObject();
        params.addProperty("name", name);
        if (categoryId != -1) {
            // The property name comes from paramKey. Example: paramKey "categoryId", categoryId 3,
            // batchId -1 and courseId 9 gives {"name":…,"categoryId":3,"courseId":9}.
            params.addProperty(paramKey, categoryId);
        }
        if (batchId != -1) {
            params.addProperty("batchId", batchId);
        }
        if (courseId != -1) {
            params.addProperty("courseId", courseId);
        }
        return params;
    }

    private void onAddSubjectSuccess(NameIdModel nameIdModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        // Takes the first element of the returned list, with no check for null or an empty list.
        getMvpView().showAddedItem(nameIdModel.getData().getList().get(0));
    }

    private void onAddSubjectError(String name, int categoryId, int batchId, int courseId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("PARAM_NAME", name);
        bundle.putInt("PARAM_ID", categoryId);
        bundle.putInt("PARAM_BID", batchId);
        bundle.putInt("PARAM_CID", courseId);
        if (throwable instanceof RetrofitException) {
            handleThrowable((RetrofitException) throwable, bundle, "Add_Subject_API");
        }
        getMvpView().hideLoading();
    }

    @Override
    public void onRetry(Bundle data, String tag) {
        // Restores the arguments saved by the add error handlers; any other tag does nothing.
        if (tag.equals("Add_Course_API")) {
            addCourse(data.getString("PARAM_NAME"), data.getInt("PARAM_ID"));
        } else if (tag.equals("Add_Subject_API")) {
            addSubject(data.getString("PARAM_NAME"), data.getInt("PARAM_ID"),
                    data.getInt("PARAM_BID"), data.getInt("PARAM_CID"));
        }
    }
}
