package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.component.DaggerServiceComponent;
import app.di2.ServiceModule;
import co.valmera.app.ValmeraApplication;

/**
 * The service that sends a new notice to a batch in the background; nothing starts it yet.
 */
public class SendNewNoticeService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .injectSendNewNoticeService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
