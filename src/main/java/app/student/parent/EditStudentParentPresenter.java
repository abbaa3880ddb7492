/*
 * Drives the edit-student-parent screen. The screen stores the selected user, name, mobile and
 * batch code through setters. updateProfile then builds a JSON request from those fields and sends
 * it, while deleteParent removes a parent from a student. Both requests show the loading state,
 * run on the io scheduler, deliver results on the ui scheduler and join the shared
 * CompositeDisposable. Each callback returns early if the view has detached. RetrofitException
 * failures go to handleError with a tag, and onRetry re-runs only the profile update.
 */
package app.student.parent;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;

public class EditStudentParentPresenter<V extends EditStudentParentMvpView> extends BasePresenter<V>
        implements EditStudentParentMvpPresenter<V> {

    /**
     * Must be set through setUser before updateProfile, because building the request reads its id
     * and type.
     */
    public UserBaseModel user;
    public String name;
    public String mobile;
    public String batchCode;

    @Inject
    public EditStudentParentPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void deleteParent(int studentId,int parentId) {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().removeParent(getDataManager().getUserName(), studentId, parentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onDeleteSuccess, throwable -> onDeleteError(studentId, parentId, throwable)));

    }

    private void onDeleteSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getView().hideLoading();
        getView().showToast(R.string.parent_deletion_msg);
        getView().closeScreen();
    }

    @Override
    public void setUser(UserBaseModel selectedUser) {
        this.user = selectedUser;
    }

    @Override
    public void updateProfile() {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().updateTutorProfile(getDataManager().getUserName(),buildUpdateRequest())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onProfileUpdated, this::onProfileUpdateError));
    }

    @Override
    public void setMobile(String editable) {
        mobile=editable;
    }

    public final JsonObject buildUpdateRequest() {
        JsonObject params = new JsonObject();
        // name is always added. mobile and batchCode are added only when non-empty, since
        // TextUtils.isEmpty is true for null and for "". For example, mobile "" and batchCode null
        // give a body with just name, userId and type.
        params.addProperty("name",name);
        if(!TextUtils.isEmpty(mobile)){
            params.addProperty("mobile",mobile);
        }
        params.addProperty("userId",getUser().getId());
        params.addProperty("type",getUser().getType());
        if(!TextUtils.isEmpty(getBatchCode())){
            params.addProperty("batchCode",getBatchCode());
        }
        return params;
    }

    @Override
    public UserBaseModel getUser() {
        return user;
    }

    private void onDeleteError(int studentId, int parentId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getView().hideLoading();
        Bundle params = new Bundle();
        params.putInt("PARAM_STUDENT_ID", studentId);
        params.putInt("PARAM_PARENT_ID", parentId);
        // A non-Retrofit failure only clears the loading state. A RetrofitException goes to
        // handleError with the two ids in the Bundle and the delete tag.
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, params, "Delete_Parent_API");

    }

    @Override
    public void onRetry(Bundle data, String tag) {
        // tag must not be null for the string switch. Only the profile tag re-runs its request,
        // and any other tag does nothing here.
        switch (tag) {
            case "Edit_Profile_API":
                updateProfile();
                break;
        }
    }

    private void onProfileUpdated(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().showToast(ValmeraApplication.context.getString(R.string.profile_updated_successfully));
        // Shows name and mobile as the fields hold them when the response arrives.
        getView().showProfile(name,mobile);
    }

    private void onProfileUpdateError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, null,"Edit_Profile_API");
    }

    public String getBatchCode() {
        return batchCode;
    }

    @Override
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    @Override
    public void setName(String editable) {
        name=editable;
    }
}
