/*
 * Contract between the cloud-messaging service and its presenter: the service registers itself,
 * then asks for the token upload, notification settings, login and session state, and event
 * tracking.
 */
package app.event;

import app.data.DelegatingApiService;

import app.mvp.MvpPresenter;

import co.valmera.app.cloudmessaging.handle.FcmMessagingService;

import java.util.Map;

/**
 * Firebase Cloud Messaging interface
 */
public interface FcmContract extends MvpPresenter {

    void setMessagingService(FcmMessagingService messagingService);

    void clearCachedData();

    void sendFcmToken();

    boolean isNotificationsEnabled();

    /**
     * Redeclared so that callers get the data manager typed as DelegatingApiService.
     */
    @Override
    DelegatingApiService getDataManager();

    boolean isSessionActive();

    void trackNotificationEvent(Map<String, String> eventMetaData);

    int getUserId();

    boolean isLoggedIn();
}
