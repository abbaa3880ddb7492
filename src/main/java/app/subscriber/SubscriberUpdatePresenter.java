/*
 * Presenter that records viewing status, progress and activity through the data manager, posts
 * subscriber updates and replays stored offline data. sendSubscriberUpdate runs its request
 * synchronously on the calling thread. syncOfflineData subscribes on io and also observes on io,
 * so OfflineSyncHelper.performSync runs off the main thread. An expired session on an update leads
 * to retryAfterAuthError, and onApiRetry resends the saved SubscriberData under the matching API
 * name. The injected context is used only to reach the application's OfflineManager.
 */
package app.subscriber;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.jwplayer.SubscriberData;
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;
import co.valmera.app.ui.common.offline.manager.OfflineManager;

import app.constants.AppConstants;
import app.constants.OfflineSyncHelper;
import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subscriber presenter
 */
public class SubscriberUpdatePresenter extends BasePresenter implements SubscriberUpdateContract {
    public SubscriberUpdateService updateService;
    public OfflineManager offlineManager;

    @Inject
    public Context context;

    @Inject
    public SubscriberUpdatePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
                                     CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        // For presenters built by the factory, context is still null at this point, because the
        // factory injects it after construction.
        if (context != null)
            offlineManager = ((ValmeraApplication) context.getApplicationContext()).getOfflineManager();
    }


    @Override
    public void setUpdateService(SubscriberUpdateService updateService) {
        this.updateService = updateService;
    }

    @Override
    public Integer updateSubscriberStatus(String courseId, String contentId, int action) {
        // Synchronous pass-through to the data manager; the returned Integer is whatever
        // countItems gives for this course, content and action.
        return getDataManager().countItems(courseId, contentId, action);
    }

    public final JsonObject buildSubscriberParams(SubscriberData data) {
        JsonObject params = new JsonObject();
        params.addProperty("courseId", data.getCourseId());
        params.addProperty("contentId", data.getContentId());
        params.addProperty("contentType", data.getContentType());
        params.addProperty("activityType", data.getActivityType());
        params.addProperty("sourceType", data.getSourceType());
        // subscriberId is sent only when it is present and not -1; a value of -1 or null leaves
        // the key out of the body.
        if (data.getSubscriberId() != null && data.getSubscriberId() != -1) {
            params.addProperty("subscriberId", data.getSubscriberId());
        }
        // COUNT activities carry no duration or lastSeek, while every other activity type, VIEW
        // included, sends both. A null activity type throws here.
        if (!data.getActivityType().equals(AppConstants.ViewMode.COUNT.getValue())) {
            params.addProperty("duration", data.getDuration());
            params.addProperty("lastSeek", data.getLastSeek());
        }
        return params;
    }

    @Override
    public void sendSubscriberUpdate(SubscriberData data) {
        // A course id of -1 means nothing is sent or saved.
        if (data.getCourseId() != -1) {
            // A VIEW with a duration of 0 or below is dropped unless it is seek-only; for example,
            // duration 0 with isSeekOnly true is still sent.
            if (data.getActivityType().equals(AppConstants.ViewMode.VIEW.getValue()) && data.getDuration() <= 0 && !data.isSeekOnly())
                return;

            Call<SubscriberUpdateResponse> call = getDataManager().postSubscriberActivity(getDataManager().getUserName(), buildSubscriberParams(data));
            Gson gson1 = new Gson();
            // The data is saved as JSON before the request runs, so it is stored whatever the
            // outcome.
            getDataManager().setPreference(gson1.toJson(data), false);
            try {
                // execute blocks the calling thread until the response arrives, so callers must be
                // off the Android main thread.
                Response<SubscriberUpdateResponse> response = call.execute();
                Log.d("OKTAG", response.message());
                if (response.code() == 200) {
                    Log.d("OKTAG", response.message());
                    getDataManager().setProfileCompleted(true);

                } else if (response.code() == 401) {
                    // A 401 that is not a session expiry changes nothing. An expired session puts
                    // the data into a bundle under the key and API name that onApiRetry reads.
                    if (RetrofitException.httpError(response.raw().request().url().toString(), response, null).isSessionExpired()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("PARAM_SUBSCRIBER_DATA", data);
                        retryAfterAuthError(bundle, "API_UPDATE_SUBSCRIBER");
                    }

                } else {
                    // Any other status, like an IOException below, sets the profile flag to false;
                    // only a 200 sets it to true.
                    getDataManager().setProfileCompleted(false);
                }
            } catch (IOException e) {
                if(e.getMessage()!=null) {
                    Log.d("OKTAGE", e.getMessage());
                }
                getDataManager().setProfileCompleted(false);
            }
        }
    }

    @Override
    public Integer updateSubscriberProgress(String courseId, String contentId, Long duration, Long lastPosition, Long referenceId) {
        return getDataManager().insertVideo(courseId, contentId, duration, lastPosition, referenceId);
    }

    @Override
    public void syncOfflineData() {
        System.out.println("Offline Sync");
        // Errors go to logOfflineSyncError, whose body is empty, so a failed load ends without any
        // trace.
        getCompositeDisposable().add(getDataManager().loadAllItems()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().io())
                .subscribe(this::handleOfflineSyncResponse, SubscriberUpdatePresenter::logOfflineSyncError));
    }

    private void handleOfflineSyncResponse(List response) throws Exception {
        if (response != null) {
            System.out.println("Response Offline Sync");
            // offlineManager is resolved here when the presenter came from the factory, because of
            // the constructor ordering above.
            if (offlineManager == null && context != null)
                offlineManager = ((ValmeraApplication) context.getApplicationContext()).getOfflineManager();
            // Receives the whole loaded list, with false and null as the last two arguments; an
            // empty but non-null list is still passed on.
            OfflineSyncHelper.performSync(getDataManager(), offlineManager, response, false, null);
        }
    }

    public static void logOfflineSyncError(Throwable throwable) throws Exception {
    }

    @Override
    public void onApiRetry(Bundle bundle, String apiName) {
        // Other API names are ignored. A resent update that meets an expired session again takes
        // the same retry path.
        if (apiName.equals("API_UPDATE_SUBSCRIBER"))
            sendSubscriberUpdate((SubscriberData) bundle.getSerializable("PARAM_SUBSCRIBER_DATA"));
    }

    @Override
    public Integer updateSubscriberActivity(String courseId, String contentId, Long subscriberId) {
        return getDataManager().insertCourseDetail(courseId, contentId, subscriberId);

    }

    @Override
    public Integer getSubscriberCount(String contentId, int action) {
        return getDataManager().countCourseItems(contentId, action);
    }
}
