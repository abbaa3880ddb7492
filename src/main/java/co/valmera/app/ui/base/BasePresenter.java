/*
 * Subclasses run their calls through the data manager on the provided schedulers and add each
 * subscription to the shared composite, so that detachView can cancel them. Their callbacks check
 * isViewAttached, because the view is null after detach. Every failure ends in handleError; the
 * other error methods only forward to it. handleError hides loading and shows an error event on
 * the current BaseActivity, or falls back to the view's onError. The role and sign-in checks
 * compare codes the data manager stored with AppConstants values, and retryAfterAuthError is the
 * only method that calls the network synchronously.
 */
package co.valmera.app.ui.base;

import android.os.Bundle;

import javax.inject.Inject;

import java.util.ArrayList;

import java.io.IOException;

import app.config.UrlProvider;
import app.constants.AppConstants;
import app.constants.NetworkUtils;
import app.data.DelegatingApiService;
import app.mvp.MvpPresenter;
import app.mvp.MvpView;
import com.google.gson.JsonObject;
import co.edvin.yaakj.R;
import co.valmera.app.ValmeraApplication;
import app.prefs.SessionStore;
import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.login_signup_otp.AllUserData;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import retrofit2.Response;
import schedulers.SchedulerProvider;

/**
 * Base of the MVP presenters: holds the data manager, schedulers and the disposables of its
 * calls, and the view between attachView and detachView. A failed call shown through handleError
 * offers a retry that comes back to onRetry with the same bundle and tag.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DelegatingApiService dataManager;

    private final SchedulerProvider schedulerProvider;

    private final CompositeDisposable compositeDisposable;

    /**
     * Null before attachView and after detachView; every use of the view goes through
     * isViewAttached first.
     */
    private V mvpView;

    @Inject
    public BasePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    /** Drops the view and disposes the calls still running, so no result reaches a gone screen. */
    @Override
    public void detachView() {
        // clear, unlike dispose, leaves the composite usable, so calls added after a later
        // attachView still run instead of being disposed at once.
        compositeDisposable.clear();
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    /**
     * Same view as getMvpView, under a second name that subclasses use.
     */
    public V getView() {
        return mvpView;
    }

    @Override
    public DelegatingApiService getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * The same composite as getCompositeDisposable; detachView clears it whichever name added to
     * it.
     */
    public CompositeDisposable getDisposables() {
        return compositeDisposable;
    }

    /** The scheduler provider, under the name some presenters read it by. */
    public SchedulerProvider getSchedulersProvider() {
        return schedulerProvider;
    }

    /** The data service, under the name some presenters read it by. */
    public DelegatingApiService getApiManager() {
        return dataManager;
    }

    /** The names some presenters report an API error by: each is handleError. */
    public void handleThrowable(RetrofitException e, Bundle bundle, String tag) {
        handleError(e, bundle, tag);
    }

    public void handleApiFailure(RetrofitException e, Bundle bundle, String tag) {
        handleError(e, bundle, tag);
    }

    public void refreshTokenAndRetry(RetrofitException e, Bundle bundle, String tag) {
        handleError(e, bundle, tag);
    }

    /**
     * After a 401 whose session expired, away from any screen (the background updaters): gets a
     * new access token with the stored refresh token, stores it as the sign-in does, and runs the
     * call again through onApiRetry with the same bundle and tag. Blocks on the caller's thread.
     */
    public void retryAfterAuthError(Bundle bundle, String tag) {
        // The refresh request sends the stored refresh token together with the organization id
        // from UrlProvider.
        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", dataManager.getRefreshToken());
        body.addProperty("orgId", UrlProvider.INSTANCE.getOrgId());
        try {
            Response<AuthTokenModel> response = dataManager.refreshTokenCall(body).execute();
            AuthTokenModel model = response.body();
            // A refused answer, an empty body or a missing token ends the method silently, so the
            // call is never retried and the caller is not told.
            if (!response.isSuccessful() || model == null || model.getAuthToken().getToken() == null) return;
            // The new token is stored before onApiRetry runs, so a retry that reads the access
            // token from the data manager gets the fresh one.
            dataManager.setAccessToken(model.getAuthToken().getToken());
            dataManager.setSelectedOrgId(model.getAuthToken().getTokenExpiryTime());
            onApiRetry(bundle, tag);
        } catch (IOException e) {
            // A network failure is only printed; nothing is retried and no error reaches a view.
            e.printStackTrace();
        }
    }

    /** Concrete here, as presenter contracts that redeclare it make it abstract again. */
    @Override
    public boolean isLoadingActive() {
        return isLoading();
    }

    public void handleApiErrorWithScenario(RetrofitException e, Bundle bundle, String tag) {
        handleError(e, bundle, tag);
    }

    public void handleRetrofitError(RetrofitException e, Bundle bundle, String tag) {
        handleError(e, bundle, tag);
    }

    public void verifyBaseErrorResponse(RetrofitException e, Bundle bundle, String tag) {
        handleError(e, bundle, tag);
    }

    public void handleBackgroundError(RetrofitException e, Bundle bundle, String tag) {
        handleError(e, bundle, tag);
    }

    public void retryOnFailure(RetrofitException e, Bundle bundle, String tag) {
        handleError(e, bundle, tag);
    }

    public CompositeDisposable getDisposable() {
        return compositeDisposable;
    }

    /** The body that registers (active) or removes this device's push token for the user. */
    public JsonObject buildDeviceRequest(String fcmToken, boolean active) {
        // The device id comes from ValmeraApplication's fingerprint, so the same device always
        // sends the same id whatever its push token is.
        JsonObject request = new JsonObject();
        request.addProperty("fcmToken", fcmToken);
        request.addProperty("deviceId", ValmeraApplication.getFingerprintId());
        request.addProperty("isActive", active);
        return request;
    }

    public JsonObject buildDeviceUpdateRequest(String fcmToken, boolean active) {
        return buildDeviceRequest(fcmToken, active);
    }

    /** The tutor a tutor filter was narrowed to; -1 when none was picked. */
    public int getSelectedTutorId() {
        return dataManager.getSelectedTutorId();
    }

    // What the signed-in user is and may see, from what the sign-in and the org details stored
    // (the same answers BaseActivity2 gives the view models).

    @Override
    public boolean isLoggedIn() {
        // The sign-in stores a login mode code, and only the logged-in mode's code counts as
        // signed in.
        return dataManager.getLoginMode() == AppConstants.LoginMode.MODE_LOGGED_IN.getType();
    }

    @Override
    public boolean isTutor() {
        // The four role checks read the same stored user type, so at most one of them is true for
        // a given value.
        return dataManager.getUserType() == AppConstants.UserRole.TUTOR.getValue();
    }

    @Override
    public boolean isStudent() {
        return dataManager.getUserType() == AppConstants.UserRole.STUDENT.getValue();
    }

    @Override
    public boolean isParentUser() {
        return dataManager.getUserType() == AppConstants.UserRole.PARENT.getValue();
    }

    @Override
    public boolean isGuestUser() {
        return dataManager.getUserType() == AppConstants.UserRole.GUEST.getValue();
    }

    @Override
    public UserBaseModel getUser() {
        // The user is the current value of the session flow; before any user data is stored this
        // is null.
        AllUserData data = SessionStore.INSTANCE.getUserDataFlow().getValue();
        return data != null ? data.getUser() : null;
    }

    @Override
    public OrganizationDetails getOrganizationDetails() {
        return BaseActivity2.Companion.getOrganization();
    }

    @Override
    public ArrayList<HelpVideoData> getHelpVideos() {
        return dataManager.getHelpVideos();
    }

    @Override
    public boolean isNetworkConnected() {
        // This uses the application context, so it also answers for presenters whose view is gone.
        return NetworkUtils.INSTANCE.isConnected(ValmeraApplication.getContext());
    }

    @Override
    public void handleError(RetrofitException e, Bundle bundle, String tag) {
        // Once the view is detached, errors are dropped, because no screen is left to show them.
        if (!isViewAttached()) return;
        // Loading is hidden first, so a spinner never stays up behind the error.
        mvpView.hideLoading();
        // e can be null; ChatWindowPresenter passes throwable as? RetrofitException, which is null
        // for any other kind of failure.
        String message = e != null ? e.getErrorMessage() : null;
        BaseActivity activity = BaseActivity.Companion.current();
        // With no current activity, the view's own onError gets the message, which may still be
        // null here.
        if (activity == null) {
            mvpView.onError(message);
            return;
        }
        // For example, a null exception on a shown activity ends up displaying the generic
        // error_occured text.
        if (message == null) message = activity.getString(R.string.error_occured);
        // A retry action is offered only when a tag is given. ChatWindowPresenter passes a null
        // tag, so its errors show without a retry; with a tag, the action calls onRetry with the
        // same bundle and tag.
        activity.onUiEvent(new BaseActivity2.UiEvent.Error(message, tag == null ? null : () -> {
            onRetry(bundle, tag);
            return Unit.INSTANCE;
        }));
    }
}
