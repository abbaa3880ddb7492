/*
 * get() draws an EmptyPresenter for EmptyView from the wrapped provider and returns the
 * EmptyContract the module produces for it.
 */
package app.di2;

import empty.EmptyPresenter;
import empty.EmptyContract;
import view.EmptyView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds EmptyContract to EmptyPresenter through provideEmptyContract.
 */
public final class EmptyPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<EmptyPresenter<EmptyView>> provider;

    public EmptyPresenterFactory(ActivityModule module, Provider<EmptyPresenter<EmptyView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static EmptyPresenterFactory create(ActivityModule module, Provider<EmptyPresenter<EmptyView>> provider) {
        return new EmptyPresenterFactory(module, provider);
    }

    /**
     * Takes the presenter but returns the contract type. A null from the module throws
     * NullPointerException through checkNotNull.
     */
    public static EmptyContract<EmptyView> provideEmptyPresenter(ActivityModule module, EmptyPresenter<EmptyView> presenter) {
        return Preconditions.checkNotNull(module.provideEmptyContract(presenter));
    }

    /**
     * Nothing is stored between calls, so each get() repeats the provider lookup and the module
     * call.
     */
    @Override
    public EmptyContract<EmptyView> get() {
        return provideEmptyPresenter(this.module, this.provider.get());
    }
}
