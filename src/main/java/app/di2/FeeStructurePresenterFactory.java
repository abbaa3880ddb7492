/*
 * Provides the FeeStructureMvpPresenter for FeeStructureMvpView. The stored provider supplies a
 * FeeStructurePresenter, ActivityModule.provideFeeStructureMvpPresenter turns it into the bound
 * interface, and get() chains the two steps.
 */
package app.di2;

import app.fees.FeeStructureMvpPresenter;
import app.fees.FeeStructureMvpView;
import app.fees.FeeStructurePresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FeeStructurePresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<FeeStructurePresenter<FeeStructureMvpView>> provider;

    public FeeStructurePresenterFactory(ActivityModule module, Provider<FeeStructurePresenter<FeeStructureMvpView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Equivalent to calling the constructor with the same arguments.
     */
    public static FeeStructurePresenterFactory create(ActivityModule module, Provider<FeeStructurePresenter<FeeStructureMvpView>> provider) {
        return new FeeStructurePresenterFactory(module, provider);
    }

    /**
     * The module's result passes through checkNotNull, so a null leads to a NullPointerException.
     */
    public static FeeStructureMvpPresenter<FeeStructureMvpView> provideFeeStructurePresenter(ActivityModule module, FeeStructurePresenter<FeeStructureMvpView> presenter) {
        return Preconditions.checkNotNull(module.provideFeeStructureMvpPresenter(presenter));
    }

    @Override
    public FeeStructureMvpPresenter<FeeStructureMvpView> get() {
        return provideFeeStructurePresenter(this.module, this.provider.get());
    }
}
