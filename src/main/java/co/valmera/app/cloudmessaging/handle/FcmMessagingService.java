/*
 * Runs a Firebase messaging service whose presenter is supplied by Dagger. On creation it builds a
 * service component on top of the application's component, injects the presenter field, and then
 * registers itself with that presenter so the presenter can call back into it. The presenter field
 * is null until onCreate has run.
 */
package co.valmera.app.cloudmessaging.handle;

import app.component.DaggerServiceComponent;
import app.di2.ServiceModule;
import app.event.FcmContract;
import co.valmera.app.ValmeraApplication;
import com.google.firebase.messaging.FirebaseMessagingService;

import javax.inject.Inject;

/**
 * Receives Firebase Cloud Messaging events; its presenter keeps the device's token in step with
 * the server.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Inject
    public FcmContract presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come before setMessagingService, because presenter is null until
        // injectFcmMessagingService fills it. ServiceModule receives this service instance.
        DaggerServiceComponent.builder()
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .injectFcmMessagingService(this);
        // Gives the presenter a reference to this service, which it needs to call
        // onDeviceUpdateFinished.
        presenter.setMessagingService(this);
    }

    /**
     * Called by the presenter when a device update request has finished, whether it succeeded or
     * not; the presenter has already cleared the pending flag on success, so nothing is left to do.
     */
    public void onDeviceUpdateFinished() {
    }
}
