/*
 * A started service whose onCreate builds a service component from the application's app component
 * plus a ServiceModule for this service. It then injects the presenter and hands this service to
 * it. onBind returns null, so clients cannot bind to it; it can only be started.
 */
package co.valmera.app.ui.common.jwplayer.updatesubscriberservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.component.DaggerServiceComponent;
import app.di2.ServiceModule;
import app.subscriber.SubscriberUpdateContract;
import co.valmera.app.ValmeraApplication;

import javax.inject.Inject;

/**
 * Reports a learner's viewing progress on course content; its presenter stores and syncs it.
 */
public class SubscriberUpdateService extends Service {

    @Inject
    public SubscriberUpdateContract presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .injectSubscriberUpdateService(this);
        presenter.setUpdateService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
