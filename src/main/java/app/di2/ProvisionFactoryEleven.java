/*
 * Produces the LoginStatus binding from a LoginStatusPresenter by way of
 * ActivityModule.provideLoginStatus. Both fields are set once in the constructor, and get()
 * combines them on each request.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presenter.LoginStatus;
import app.presenter.LoginStatusPresenter;
import app.mvp.MvpView;

public final class ProvisionFactoryEleven implements Provider<LoginStatus<MvpView>> {
    
    public final ActivityModule component;

    public final Provider<LoginStatusPresenter<MvpView>> provider;

    public ProvisionFactoryEleven(ActivityModule component, Provider<LoginStatusPresenter<MvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryEleven create(ActivityModule module, Provider<LoginStatusPresenter<MvpView>> provider) {
        return new ProvisionFactoryEleven(module, provider);
    }

    public static LoginStatus<MvpView> provide(ActivityModule module, LoginStatusPresenter<MvpView> presenter) {
        // A null result from provideLoginStatus raises a NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideLoginStatus(presenter));
    }

    @Override
    public LoginStatus<MvpView> get() {
        // The constructor does not check its arguments, so a null module or provider shows up here
        // as a NullPointerException.
        return provide(this.component, this.provider.get());
    }
}
