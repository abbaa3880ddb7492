/*
 * Exposes a NotificationRecipientsPresenterImpl as a NotificationRecipientsPresenter for
 * NotificationRecipientsView. The factory holds one module and one upstream provider. get pulls an
 * implementation from the provider and passes it to provide, which calls
 * provideNotificationRecipientsPresenter and rejects a null result.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.notifications.di.NotificationRecipientsPresenter;
import app.notifications.di.NotificationRecipientsPresenterImpl;
import app.notifications.di.NotificationRecipientsView;

import dagger.internal.Preconditions;

public final class ProvideNotificationRecipientsPresenterFactory implements Provider<NotificationRecipientsPresenter<NotificationRecipientsView>> {
    public final ActivityModule module;

    /**
     * Consulted on each get call. The factory does no caching, so instance sharing comes from this
     * provider's own scope.
     */
    public final Provider<NotificationRecipientsPresenterImpl<NotificationRecipientsView>> provider;

    public ProvideNotificationRecipientsPresenterFactory(ActivityModule module,
                                   Provider<NotificationRecipientsPresenterImpl<NotificationRecipientsView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Same as the constructor. It is static, so no factory instance is needed to build one.
     */
    public static ProvideNotificationRecipientsPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<NotificationRecipientsPresenterImpl<NotificationRecipientsView>> provider) {
        return new ProvideNotificationRecipientsPresenterFactory(module, provider);
    }

    public static NotificationRecipientsPresenter<NotificationRecipientsView> provide(ActivityModule module,
                                                                   NotificationRecipientsPresenterImpl
                                                                           <NotificationRecipientsView> presenter) {
        // checkNotNullFromProvides throws NullPointerException on null, so get never hands a null
        // presenter to the injection site.
        return Preconditions.checkNotNullFromProvides(module
                .provideNotificationRecipientsPresenter(presenter));
    }
    
    @Override
    public NotificationRecipientsPresenter<NotificationRecipientsView> get() {
        return provide(module, provider.get());
    }
}
