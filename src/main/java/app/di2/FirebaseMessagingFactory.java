/*
 * Supplies FirebaseMessaging from ActivityModule.provideFirebaseMessaging, with the module as the
 * only dependency.
 */
package app.di2;

import com.google.firebase.messaging.FirebaseMessaging;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FirebaseMessagingFactory implements Provider {
    public final ActivityModule module;

    public FirebaseMessagingFactory(ActivityModule module) {
        this.module = module;
    }

    public static FirebaseMessagingFactory create(ActivityModule module) {
        return new FirebaseMessagingFactory(module);
    }

    /**
     * Calls the module on every use. A null result throws NullPointerException from checkNotNull.
     */
    public static FirebaseMessaging provideFirebaseMessaging(ActivityModule activityModule) {
        return Preconditions.checkNotNull(activityModule.provideFirebaseMessaging());
    }

    @Override
    public FirebaseMessaging get() {
        return provideFirebaseMessaging(this.module);
    }
}
