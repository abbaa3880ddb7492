/*
 * Converts a FeeRecordInstalmentsPresenter into the FeeRecordInstalmentsMvpPresenter binding by
 * calling ActivityModule.provideFeeRecordInstalmentsMvpPresenter. The static provide can be used
 * without an instance, and get() supplies it from the two final fields.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.misc.FeeRecordInstalmentsMvpPresenter;
import app.misc.FeeRecordInstalmentsPresenter;
import app.misc.MiscView;

public final class ProvisionFactorySeven implements Provider<FeeRecordInstalmentsMvpPresenter<MiscView>> {
    
    public final ActivityModule component;
    
    public final Provider<FeeRecordInstalmentsPresenter<MiscView>> provider;
    
    public ProvisionFactorySeven(ActivityModule component, Provider<FeeRecordInstalmentsPresenter<MiscView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactorySeven create(ActivityModule module, Provider<FeeRecordInstalmentsPresenter<MiscView>> provider) {
        return new ProvisionFactorySeven(module, provider);
    }

    public static FeeRecordInstalmentsMvpPresenter<MiscView> provide(ActivityModule module, FeeRecordInstalmentsPresenter<MiscView> presenter) {
        // checkNotNullFromProvides either returns the module's value as it is or throws a
        // NullPointerException when that value is null.
        return Preconditions.checkNotNullFromProvides(module.provideFeeRecordInstalmentsMvpPresenter(presenter));
    }

    @Override
    public FeeRecordInstalmentsMvpPresenter<MiscView> get() {
        // Nothing is memoised, so each call queries the upstream provider and the module again.
        return provide(component, provider.get());
    }
}
