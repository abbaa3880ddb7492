/*
 * Supplies a SharePresenter for MvpView from a GenericPresenter. In this class, create is the
 * static provision method that returns the SharePresenter, while createWithProvider builds the
 * factory itself.
 */
package app.di2;

import app.mvp.MvpView;
import app.coupon2.GenericPresenter;
import branerio.SharePresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ObjectProviderFactory implements Provider {
    public final ActivityModule component;
    public final Provider<GenericPresenter<MvpView>> provider;

    public ObjectProviderFactory(ActivityModule component, Provider<GenericPresenter<MvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    /**
     * Calls component.provideSharePresenter. A null result throws NullPointerException from
     * checkNotNull.
     */
    public static SharePresenter<MvpView> create(ActivityModule component, GenericPresenter<MvpView> presenter) {
        return Preconditions.checkNotNull(component.provideSharePresenter(presenter));
    }

    public static ObjectProviderFactory createWithProvider(ActivityModule component, Provider<GenericPresenter<MvpView>> provider) {
        return new ObjectProviderFactory(component, provider);
    }

    /**
     * Passes the ActivityModule held in component, and a presenter taken from the provider, to
     * create.
     */
    @Override
    public SharePresenter<MvpView> get() {
        return create(component, this.provider.get());
    }
}
