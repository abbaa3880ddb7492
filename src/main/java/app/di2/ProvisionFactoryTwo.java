/*
 * Supplies the PaymentSettingsView binding for MvpView by passing a PaymentSettingsPresenter to
 * ActivityModule.providePaymentSettingsView. Nothing is cached, so each get() repeats both calls.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mvp.MvpView;
import app.ui.payment.PaymentSettingsPresenter;
import app.ui.payment.PaymentSettingsView;

public final class ProvisionFactoryTwo implements Provider<PaymentSettingsView<MvpView>> {
    
    public final ActivityModule component;
    
    public final Provider<PaymentSettingsPresenter<MvpView>> provider;
    
    public ProvisionFactoryTwo(ActivityModule component, Provider<PaymentSettingsPresenter<MvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryTwo create(ActivityModule module, Provider<PaymentSettingsPresenter<MvpView>> provider) {
        return new ProvisionFactoryTwo(module, provider);
    }

    public static PaymentSettingsView<MvpView> provide(ActivityModule module, PaymentSettingsPresenter<MvpView> presenter) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.providePaymentSettingsView(presenter));
    }

    @Override
    public PaymentSettingsView<MvpView> get() {
        // The constructor does not check its arguments, so a null module or provider fails here.
        return provide(this.component, this.provider.get());
    }
}
