/*
 * Contract for the presenter that SubscriberUpdateService uses: it receives the service, records
 * status, progress and activity values and counts through the data manager, sends single
 * subscriber updates, and syncs stored offline data.
 */
package app.subscriber;

import co.valmera.app.data.model.jwplayer.SubscriberData;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import app.mvp.MvpPresenter;

/**
 * Subscriber update contract
 */
public interface SubscriberUpdateContract extends MvpPresenter {

    void setUpdateService(SubscriberUpdateService updateService);

    Integer updateSubscriberStatus(String courseId, String contentId, int action);

    void sendSubscriberUpdate(SubscriberData data);

    Integer updateSubscriberProgress(String courseId, String contentId, Long duration, Long lastPosition, Long referenceId);

    void syncOfflineData();

    Integer updateSubscriberActivity(String courseId, String contentId, Long subscriberId);

    Integer getSubscriberCount(String contentId, int action);
}
