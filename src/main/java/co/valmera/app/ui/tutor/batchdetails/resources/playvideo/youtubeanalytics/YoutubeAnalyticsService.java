/*
 * A started, never-bound service. Each onStartCommand passes its JSON to the injected
 * YoutubeSubscribeView's updateSubscriber on a new thread, then stops itself for that start id.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.component.DaggerServiceComponent;
import app.di2.ServiceModule;
import app.youtube2.YoutubeSubscribeView;
import co.valmera.app.ValmeraApplication;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the viewing data of YouTube videos played in the app: each start's PARAM_DATA (the
 * activity as JSON) goes to the presenter off the main thread.
 */
public class YoutubeAnalyticsService extends Service {

    @Inject
    public YoutubeSubscribeView view;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built from the application's app component, so the application must be
        // a ValmeraApplication. The view field is usable only after this call.
        DaggerServiceComponent.builder()
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .injectYoutubeAnalyticsService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String data = intent == null ? null : intent.getStringExtra("PARAM_DATA");
        if (data != null) {
            // One thread per start, so two quick pauses run two uploads at the same time.
            new Thread(() -> {
                try {
                    // Malformed JSON is only logged, and stopSelf still runs afterwards.
                    view.updateSubscriber(new JSONObject(data));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Passing startId stops the service only if no later start has arrived in the
                // meantime.
                stopSelf(startId);
            }).start();
        }
        // If the process is killed, the system won't recreate the service to redeliver the intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind; the service is reached only through
        // startService.
        return null;
    }
}
