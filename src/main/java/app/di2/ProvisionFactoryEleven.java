package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presenter.LoginStatus;
import app.presenter.LoginStatusPresenter;

/**
 * Supplies LoginStatus from LoginStatusPresenter through ActivityModule.providePresenter39. The
 * factory itself holds no instance.
 */
public final class ProvisionFactoryEleven implements Provider<LoginStatus<Object>> {
    
    public final ActivityModule component;

    public final Provider<LoginStatusPresenter<Object>> provider;

    public ProvisionFactoryEleven(ActivityModule component, Provider<LoginStatusPresenter<Object>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryEleven create(ActivityModule module, Provider<LoginStatusPresenter<Object>> provider) {
        return new ProvisionFactoryEleven(module, provider);
    }

    /**
     * Usable without a factory object. providePresenter39 returning null makes this throw a
     * NullPointerException.
     */
    public static LoginStatus<Object> provide(ActivityModule module, LoginStatusPresenter<Object> presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideLoginStatus(presenter));
    }

    @Override
    public LoginStatus<Object> get() {
        // The provider's scope decides whether calls share one presenter.
        return provide(this.component, this.provider.get());
    }
}
