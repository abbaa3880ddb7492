/*
 * The service injects itself from the application component when created. onBind returns null, so
 * it can only be started, never bound.
 */
package co.valmera.app.ui.common.chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.component.DaggerServiceComponent;
import app.di2.ServiceModule;
import co.valmera.app.ValmeraApplication;

/**
 * The service that sends chat messages in the background; nothing starts it yet.
 */
public class SendChatMessageService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the same DaggerServiceComponent setup as AttachmentUploadService, with its own
        // inject method.
        DaggerServiceComponent.builder()
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .injectSendChatMessageService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
