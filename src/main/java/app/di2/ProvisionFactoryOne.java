/*
 * Supplies the SectionContract binding from a SectionPresenter through
 * ActivityModule.provideSectionContract. get() combines the stored module with a presenter fetched
 * on each call.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.editprofile.di.SectionContract;
import app.editprofile.di.SectionPresenter;
import app.editprofile.di.SectionView;
import javax.inject.Provider;

public final class ProvisionFactoryOne implements Provider<SectionContract<SectionView>> {
    
    public final ActivityModule component;

    public final Provider<SectionPresenter<SectionView>> provider;

    /**
     * The module parameter is stored in the component field without a null check.
     */
    public ProvisionFactoryOne(ActivityModule module, Provider<SectionPresenter<SectionView>> provider) {
        component = module;
        this.provider = provider;
    }

    public static ProvisionFactoryOne create(ActivityModule module, Provider<SectionPresenter<SectionView>> provider) {
        return new ProvisionFactoryOne(module, provider);
    }

    public static SectionContract<SectionView> provide(ActivityModule module, SectionPresenter<SectionView> presenter) {
        // A null from provideSectionContract becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSectionContract(presenter));
    }

    @Override
    public SectionContract<SectionView> get() {
        return provide(this.component, provider.get());
    }
}
