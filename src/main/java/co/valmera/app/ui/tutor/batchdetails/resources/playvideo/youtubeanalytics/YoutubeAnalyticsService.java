package co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.component.DaggerServiceComponent;
import app.di2.ServiceModule;
import app.youtube2.YoutubeSubscribeView;
import co.valmera.app.ValmeraApplication;

import javax.inject.Inject;

/**
 * Sends the viewing data of YouTube videos played in the app.
 */
public class YoutubeAnalyticsService extends Service {

    @Inject
    public YoutubeSubscribeView view;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .injectYoutubeAnalyticsService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
