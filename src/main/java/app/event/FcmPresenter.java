/*
 * Presenter behind FcmMessagingService that uploads the stored messaging token and reports
 * received notifications through DelegatingApiService. The service must be handed in with
 * setMessagingService before sendFcmToken, because both token callbacks call back into it on the
 * UI scheduler. Network calls run on the io scheduler, and their subscriptions go into the shared
 * CompositeDisposable; the remaining methods read flags straight from the data manager.
 */
package app.event;

import android.text.TextUtils;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.cloudmessaging.handle.FcmMessagingService;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.ui.base.BasePresenter;

import app.constants.AppConstants;
import app.constants.AppLogger;
import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Firebase Cloud Messaging presenter
 */
public class FcmPresenter extends BasePresenter implements FcmContract {
    /**
     * Set by setMessagingService and null until then; the token callbacks dereference it.
     */
    public FcmMessagingService messagingService;

    @Inject
    public FcmPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setMessagingService(FcmMessagingService messagingService) {
        this.messagingService = messagingService;
    }

    @Override
    public void clearCachedData() {
        getDataManager().setCountryCode(null);
    }

    @Override
    public void sendFcmToken() {
        String fcmToken = getDataManager().getFcmToken2();
        // An empty or null token sends nothing, so neither callback runs and the service never
        // gets onDeviceUpdateFinished.
        if (!TextUtils.isEmpty(fcmToken)) {
            // The body comes from buildDeviceUpdateRequest with the token and false, and is sent
            // under the current user name.
            getCompositeDisposable().add(getDataManager().deleteUserDevicesJson(getDataManager().getUserName(), buildDeviceUpdateRequest(fcmToken, false))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(this::onTokenSent, this::onTokenError));
        }
    }

    /**
     * Only success clears the application-wide isFcmSyncPending flag; both outcomes tell the
     * service that the device update is done.
     */
    private void onTokenSent(BaseResponseModel baseResponseModel) throws Exception {
        ValmeraApplication.isFcmSyncPending = false;
        messagingService.onDeviceUpdateFinished();
    }

    private void onTokenError(Throwable t) throws Exception {
        messagingService.onDeviceUpdateFinished();
    }


    @Override
    public boolean isNotificationsEnabled() {
        return getDataManager().isNotificationsEnabled();
    }

    @Override
    public boolean isSessionActive() {
        return getDataManager().isVideoMode();
    }

    @Override
    public void trackNotificationEvent(Map<String, String> messageData) {
        JsonObject params = new JsonObject();
        JSONObject metadataJson = new JSONObject();
        // A missing or empty eventMetadata entry leaves metadataJson as an empty object, so the
        // payload holds only the common fields.
        String eventMetadata = messageData.get("eventMetadata");

        try {
            if (eventMetadata != null && !eventMetadata.isEmpty()) {
                metadataJson = new JSONObject(eventMetadata);
            }

            // This is read before the common fields are added: metadata {"source":"promo"} gives
            // the source promo, and with no source key the source is unknown.
            String source = metadataJson.optString("source", "unknown");

            // Adding common fields
            metadataJson.put("userId", getUserId());
            metadataJson.put("orgId", getOrganizationDetails().getOrgId());
            metadataJson.put("orgCode", getOrganizationDetails().getOrgCode());
            metadataJson.put("userType", getCurrentUser().getType());
            metadataJson.put("timestamp", String.valueOf(System.currentTimeMillis()));

            // Building event payload for event tracking
            params.addProperty("index", "notifications");
            params.addProperty("type", "received");
            params.addProperty("source", source);
            // metadataJson is an org.json object, so it is turned into text and parsed back into a
            // Gson tree before it is nested inside params.
            params.add("payload", new JsonParser().parse(metadataJson.toString()));

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e("eventMetaData Error: " ,e.getMessage());
        }


        // This runs even after an exception above and posts whatever params held at that point,
        // which is an empty object if the metadata text failed to parse.
        getCompositeDisposable().add(getDataManager().postEventMobile(getDataManager().getUserName(), params)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(FcmPresenter::trackSuccess, FcmPresenter::trackError));
    }

    @Override
    public int getUserId() {
        // Returns the data manager's current tab id as the user id, the same value put into the
        // tracking payload.
        return getDataManager().getCurrentTabId();
    }

    @Override
    public boolean isLoggedIn() {
        return getDataManager().getLoginMode() == AppConstants.LoginMode.MODE_LOGGED_IN.getType();
    }

    public static void trackSuccess(BaseResponseModel baseResponseModel) throws Exception {
        AppLogger.d("Tracking Response: " ,String.valueOf(baseResponseModel));
    }

    public static void trackError(Throwable throwable) throws Exception {
        AppLogger.e("Tracking Error: " ,throwable.getMessage());
    }
}
