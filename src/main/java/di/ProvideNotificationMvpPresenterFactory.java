/*
 * Supplies a NotificationMvpPresenter for NotificationView by routing a notification-package
 * NotificationPresenter through the module's provideNotificationMvpPresenter. get performs the
 * provider lookup and then calls provide, which checks the module's result for null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import notification.NotificationMvpPresenter;
import notification.NotificationPresenter;
import notification.NotificationView;

import dagger.internal.Preconditions;

public final class ProvideNotificationMvpPresenterFactory implements Provider<NotificationMvpPresenter<NotificationView>> {
    public final ActivityModule module;

    /**
     * Shares its simple name with the notification2 presenter; the import selects the one from the
     * notification package.
     */
    public final Provider<NotificationPresenter<NotificationView>> provider;

    public ProvideNotificationMvpPresenterFactory(ActivityModule module,
                                   Provider<NotificationPresenter<NotificationView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Only constructs the factory. The provider and module are not touched until get runs.
     */
    public static ProvideNotificationMvpPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<NotificationPresenter<NotificationView>> provider) {
        return new ProvideNotificationMvpPresenterFactory(module, provider);
    }

    public static NotificationMvpPresenter<NotificationView> provide(ActivityModule module,
                                                                   NotificationPresenter
                                                                           <NotificationView> presenter) {
        // The returned instance is whatever the module method returns, and a null throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module
                .provideNotificationMvpPresenter(presenter));
    }
    
    @Override
    public NotificationMvpPresenter<NotificationView> get() {
        return provide(module, provider.get());
    }
}
