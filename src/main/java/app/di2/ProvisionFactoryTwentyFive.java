/*
 * Converts a RecipientsPresenter into the RecipientsPresenterContract binding via
 * ActivityModule.provideRecipientsPresenterContract. The factory keeps only the module and an
 * upstream provider, and the static provide does the conversion and the null check.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.notifications.recipients.RecipientsPresenter;
import app.notifications.recipients.RecipientsPresenterContract;
import app.notifications.recipients.RecipientsView;

public final class ProvisionFactoryTwentyFive implements Provider<RecipientsPresenterContract<RecipientsView>> {
    
    public final ActivityModule component;
    
    public final Provider<RecipientsPresenter<RecipientsView>> provider;
    
    /**
     * Neither argument is checked here, so a null shows up only when get() runs.
     */
    public ProvisionFactoryTwentyFive(ActivityModule component, Provider<RecipientsPresenter<RecipientsView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryTwentyFive create(ActivityModule module, Provider<RecipientsPresenter<RecipientsView>> provider) {
        return new ProvisionFactoryTwentyFive(module, provider);
    }

    public static RecipientsPresenterContract<RecipientsView> provide(ActivityModule module, RecipientsPresenter<RecipientsView> presenter) {
        // A null from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideRecipientsPresenterContract(presenter));
    }

    @Override
    public RecipientsPresenterContract<RecipientsView> get() {
        // Each call queries the upstream provider again, and no value is kept in this class
        // between calls.
        return provide(component, provider.get());
    }
}
