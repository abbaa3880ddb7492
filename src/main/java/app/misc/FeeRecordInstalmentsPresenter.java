/*
 * Holds a fee record, its instalment list and an editable flag, all set by the caller. It computes
 * amounts from them and sends the record to the data manager. Create, update, delete and fetch
 * each show progress, run on the io scheduler and answer on the ui scheduler. On success the view
 * is refreshed, and on error the tutor id is packed into a Bundle under an API tag so that onRetry
 * can replay the call. Fetch and delete read feeRecord's id, and the create and update bodies read
 * feeRecord, so the record must be set before any of these calls.
 */
package app.misc;

import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;
import android.text.TextUtils;

import app.constants.AppConstants;
import app.data.DelegatingApiService;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;

import dialog.DialogPromptResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import schedulers.SchedulerProvider;

public class FeeRecordInstalmentsPresenter<V extends MiscView> extends BasePresenter<V> implements FeeRecordInstalmentsMvpPresenter<V> {

    public FeeRecord feeRecord;
    public ArrayList<FeeRecordInstalment> instalments;
    public boolean editable;

    @Inject
    public FeeRecordInstalmentsPresenter(DelegatingApiService dataManager,
                                         SchedulerProvider schedulerProvider,
                                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle data, String apiTag) {
        if (apiTag != null)
            switch (apiTag) {
                case "Get_Fee_Record_API":
                    fetchFeeRecord(data.getInt("CARETAKER_TUTOR_ID"));
                    break;
                case "Delete_Fee_Record_API":
                    deleteFeeRecord(data.getInt("CARETAKER_TUTOR_ID"));
                    break;
                case "Create_Fee_Record_API":
                    createFeeRecord(data.getInt("CARETAKER_TUTOR_ID"));
                    break;
                case "Update_Fee_Record_API":
                    updateFeeRecord(data.getInt("CARETAKER_TUTOR_ID"));
                    break;
            }
    }

    @Override
    public void setFeeRecord(FeeRecord feeRecord) {
        this.feeRecord = feeRecord;
    }

    @Override
    public void setInstalments(ArrayList<FeeRecordInstalment> instalments) {
        this.instalments = instalments;
    }

    @Override
    public FeeRecord getFeeRecord() {
        return feeRecord;
    }

    @Override
    public ArrayList<FeeRecordInstalment> getInstalments() {
        return instalments;
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public double getUnpaidInstalmentsAmount() {
        double amount = 0;
        for (FeeRecordInstalment instalment : instalments) {
            if (instalment.getIsPaid() == AppConstants.TriState.NO.getValue())
                amount += instalment.getDiscountedAmount();
        }
        return amount;
    }

    @Override
    public double getPendingAmount() {
        return feeRecord.getDiscountedAmount() - feeRecord.getDiscountedAmountPaid();
    }

    /** The organization's tax in percent, as the tax screen stores it. */
    public double getTaxPercentage() {
        return getDataManager().getTextScale();
    }

    @Override
    public double getTotalPayableAmount() {
        if (feeRecord.getTaxType() == AppConstants.TaxMode.FEES_EXCLUDING_TAX.getValue())
            return feeRecord.getDiscountedAmountPaid() + feeRecord.getDiscountedAmountPaid() * getTaxPercentage() / 100.0;
        else
            return feeRecord.getDiscountedAmountPaid();
    }

    @Override
    public void createFeeRecord(int fromTutor) {
        getMvpView().showProgress();
        getCompositeDisposable().add(getDataManager()
                .createFeeRecord(getDataManager().getAccessToken(), buildCreateRequestBody(), fromTutor == -1 ? null : fromTutor)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onFeeRecordCreated(response), throwable -> onCreateFeeRecordError(fromTutor, throwable)));
    }

    private void onFeeRecordCreated(DialogPromptResponse response) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        // When the server returns a prompt, the view gets it through onResult, and no success
        // toast or refresh follows.
        if (response.getData() != null && response.getData().getPrompt() != null)
            getMvpView().onResult(response.getData().getPrompt());
        else {
            getMvpView().showToast(R.string.record_created_successfully);
            getMvpView().onRetry();
        }
    }

    private void onCreateFeeRecordError(int fromTutor, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        Bundle args = new Bundle();
        args.putInt("CARETAKER_TUTOR_ID", fromTutor);
        handleError((RetrofitException) throwable, args, "Create_Fee_Record_API");
    }

    @Override
    public void updateFeeRecord(int fromTutor) {
        getMvpView().showProgress();
        getCompositeDisposable().add(getDataManager()
                .updateFeeRecord(getDataManager().getAccessToken(), buildUpdateRequestBody(), fromTutor == -1 ? null : fromTutor)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onFeeRecordUpdated(response), throwable -> onUpdateFeeRecordError(fromTutor, throwable)));
    }

    private void onFeeRecordUpdated(DialogPromptResponse response) throws Exception {
        if (!isViewAttached())
            return;
        // The response body is ignored. The toast, hiding progress and the onRetry refresh always
        // run, in that order.
        getMvpView().showToast(R.string.record_updated_successfully);
        getMvpView().hideProgress();
        getMvpView().onRetry();
    }

    private void onUpdateFeeRecordError(int fromTutor, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        Bundle args = new Bundle();
        args.putInt("CARETAKER_TUTOR_ID", fromTutor);
        handleError((RetrofitException) throwable, args, "Update_Fee_Record_API");
    }

    @Override
    public void deleteFeeRecord(int fromTutor) {
        // feeRecord's id is read at call time, so a null record throws before any request is made.
        getMvpView().showProgress();
        getCompositeDisposable().add(getDataManager()
                .deleteFeeRecord(getDataManager().getAccessToken(), feeRecord.getId(), fromTutor == -1 ? null : fromTutor)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onFeeRecordDeleted, throwable -> onDeleteFeeRecordError(fromTutor, throwable)));
    }

    private void onFeeRecordDeleted(BaseResponseModel response) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().showToast(R.string.record_deleted_successfully);
        getMvpView().hideProgress();
        getMvpView().onRetry();
    }

    private void onDeleteFeeRecordError(int fromTutor, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        Bundle args = new Bundle();
        args.putInt("CARETAKER_TUTOR_ID", fromTutor);
        handleError((RetrofitException) throwable, args, "Delete_Fee_Record_API");
    }

    @Override
    public void fetchFeeRecord(int fromTutor) {
        getMvpView().showProgress();
        // Requests the record by the id of the currently held feeRecord, so a record must already
        // be set.
        getCompositeDisposable().add(getDataManager()
                .getFeeRecord(getDataManager().getAccessToken(), feeRecord.getId(), fromTutor == -1 ? null : fromTutor)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onFeeRecordFetched, throwable -> onFetchFeeRecordError(fromTutor, throwable)));
    }

    private void onFeeRecordFetched(FeeRecordModel response) throws Exception {
        if (!isViewAttached())
            return;
        // Replaces the held record, so later amount getters and request bodies use the fetched
        // values.
        setFeeRecord(response.getFeeRecord());
        getMvpView().hideProgress();
        getMvpView().showLoading();
    }

    private void onFetchFeeRecordError(int fromTutor, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        getMvpView().hideLoading();
        Bundle args = new Bundle();
        args.putInt("CARETAKER_TUTOR_ID", fromTutor);
        handleError((RetrofitException) throwable, args, "Get_Fee_Record_API");
    }

    /**
     * Builds the create body from feeRecord's local selection state. It sends the ids of the
     * selected students, the filter batch ids parsed from the local filter string, the
     * all-selected flag and the ids of deselected students. The amount sent is the discounted
     * amount.
     */
    public final JsonObject buildCreateRequestBody() {
        JsonObject body = new JsonObject();
        body.addProperty("structureId", feeRecord.getStructureId());
        JsonArray students = new JsonArray();
        for (StudentBaseModel student : feeRecord.getLocalSelectedStudents())
            students.add(student.getStudentId());
        body.add("studentId", students);
        Gson parser = new Gson();
        // The local filter string is parsed with Gson as a JSON array, so it must hold array text.
        body.add("filterBatchIds", (JsonArray) parser.fromJson(feeRecord.getLocalFilterString(), JsonArray.class));
        body.addProperty("isAllSelected", feeRecord.getLocalIsAllSelected());
        JsonArray deselectIds = new JsonArray();
        for (StudentBaseModel student : feeRecord.getLocalDeselectedStudents())
            deselectIds.add(student.getStudentId());
        body.add("unselectedIdArr", deselectIds);
        body.addProperty("name", feeRecord.getName());
        body.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());
        // A gst type of -1 leaves gstinType out of the body.
        if (feeRecord.getGstType() != -1)
            body.addProperty("gstinType", feeRecord.getGstType());
        body.addProperty("discount", feeRecord.getDiscount());
        body.addProperty("amount", feeRecord.getDiscountedAmount());
        body.addProperty("dateOfJoining", feeRecord.getDateOfJoining());
        JsonArray instalments = new JsonArray();
        for (FeeRecordInstalment instalment : feeRecord.getInstalments()) {
            JsonObject params = new JsonObject();
            params.addProperty("instalmentAmount", instalment.getDiscountedAmount());
            // Null or empty remarks are left out, because TextUtils.isEmpty covers both.
            if (!TextUtils.isEmpty(instalment.getRemarks()))
                params.addProperty("remarks", instalment.getRemarks());
            params.addProperty("dueDate", instalment.getDueDate());
            params.addProperty("isActive", instalment.getIsActive());
            params.addProperty("ezEMIActive", instalment.getEzEMIActive());
            instalments.add(params);
        }
        body.add("instalments", instalments);
        return body;
    }

    /**
     * Unlike the create body, this sends only the record id, the discount, the amount, the payer
     * type and the instalments.
     */
    public final JsonObject buildUpdateRequestBody() {
        JsonObject body = new JsonObject();
        body.addProperty("id", feeRecord.getId());
        body.addProperty("discount", feeRecord.getDiscount());
        body.addProperty("amount", feeRecord.getDiscountedAmount());
        body.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());
        JsonArray instalments = new JsonArray();
        for (FeeRecordInstalment instalment : feeRecord.getInstalments()) {
            JsonObject params = new JsonObject();
            // An id of 0 means the instalment has no stored id. Such entries are sent without id
            // and isPaid, while every other entry carries both.
            if (instalment.getId() != 0) {
                params.addProperty("id", instalment.getId());
                params.addProperty("isPaid", instalment.getIsPaid());
            }
            params.addProperty("instalmentAmount", instalment.getDiscountedAmount());
            if (!TextUtils.isEmpty(instalment.getRemarks()))
                params.addProperty("remarks", instalment.getRemarks());
            params.addProperty("dueDate", instalment.getDueDate());
            params.addProperty("isActive", instalment.getIsActive());
            params.addProperty("ezEMIActive", instalment.getEzEMIActive());
            instalments.add(params);
        }
        body.add("instalments", instalments);
        return body;
    }

}
