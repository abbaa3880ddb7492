/*
 * Exposes a notification2 NotificationPresenter as a NotificationContract for NotificationView
 * through the module's provideNotificationContract. The module and the upstream provider are fixed
 * at construction. get takes a presenter from the provider and passes both to provide.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import notification2.NotificationContract;
import notification2.NotificationPresenter;
import notification2.NotificationView;

import dagger.internal.Preconditions;

public final class ProvideNotificationContractFactory implements Provider<NotificationContract<NotificationView>> {
    public final ActivityModule module;

    /**
     * This NotificationPresenter is the notification2 type, not the notification-package type used
     * by ProvideNotificationMvpPresenterFactory; the import decides which one is used.
     */
    public final Provider<NotificationPresenter<NotificationView>> provider;

    public ProvideNotificationContractFactory(ActivityModule module,
                                   Provider<NotificationPresenter<NotificationView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideNotificationContractFactory create(ActivityModule
                                                            module,
                                                    Provider<NotificationPresenter<NotificationView>> provider) {
        return new ProvideNotificationContractFactory(module, provider);
    }

    public static NotificationContract<NotificationView> provide(ActivityModule module,
                                                                   NotificationPresenter
                                                                           <NotificationView> presenter) {
        // A null from the module throws NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(module
                .provideNotificationContract(presenter));
    }
    
    @Override
    public NotificationContract<NotificationView> get() {
        return provide(module, provider.get());
    }
}
