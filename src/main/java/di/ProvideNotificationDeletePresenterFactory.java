/*
 * Converts a NotificationDeletePresenterImpl into a NotificationDeletePresenter for
 * NotificationDeleteView. get asks the stored provider for the implementation. provide then passes
 * it to the module's provideNotificationDeletePresenter and returns the result once it is
 * confirmed non-null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.notification.inject.NotificationDeletePresenter;
import app.notification.inject.NotificationDeletePresenterImpl;
import app.notification.inject.NotificationDeleteView;

import dagger.internal.Preconditions;

public final class ProvideNotificationDeletePresenterFactory implements Provider<NotificationDeletePresenter<NotificationDeleteView>> {
    public final ActivityModule module;

    /**
     * Supplies the implementation on demand. The factory caches nothing, so whether repeated get
     * calls share one instance depends on this provider's scope.
     */
    public final Provider<NotificationDeletePresenterImpl<NotificationDeleteView>> provider;

    public ProvideNotificationDeletePresenterFactory(ActivityModule module,
                                   Provider<NotificationDeletePresenterImpl<NotificationDeleteView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideNotificationDeletePresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<NotificationDeletePresenterImpl<NotificationDeleteView>> provider) {
        return new ProvideNotificationDeletePresenterFactory(module, provider);
    }

    public static NotificationDeletePresenter<NotificationDeleteView> provide(ActivityModule module,
                                                                   NotificationDeletePresenterImpl
                                                                           <NotificationDeleteView> presenter) {
        // Throws NullPointerException if provideNotificationDeletePresenter returns null, so a
        // null binding fails at the point of injection.
        return Preconditions.checkNotNullFromProvides(module
                .provideNotificationDeletePresenter(presenter));
    }
    
    @Override
    public NotificationDeletePresenter<NotificationDeleteView> get() {
        return provide(module, provider.get());
    }
}
