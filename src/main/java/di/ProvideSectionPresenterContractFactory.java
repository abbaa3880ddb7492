package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import section.SectionPresenterContract;
import section.SectionPresenterImpl;
import section.SectionView;

import dagger.internal.Preconditions;

/**
 * Dagger provider that exposes SectionPresenterImpl as SectionPresenterContract through the
 * activity module.
 */
public final class ProvideSectionPresenterContractFactory implements Provider<SectionPresenterContract<SectionView>> {
    public final ActivityModule module;

    public final Provider<SectionPresenterImpl<SectionView>> provider;

    public ProvideSectionPresenterContractFactory(ActivityModule module,
                                   Provider<SectionPresenterImpl<SectionView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideSectionPresenterContractFactory create(ActivityModule
                                                            module,
                                                    Provider<SectionPresenterImpl<SectionView>> provider) {
        return new ProvideSectionPresenterContractFactory(module, provider);
    }

    public static SectionPresenterContract<SectionView> provide(ActivityModule module,
                                                                   SectionPresenterImpl
                                                                           <SectionView> presenter) {
        // A null from the module is rejected here instead of being injected.
        return Preconditions.checkNotNullFromProvides(module
                .provideSectionPresenterContract(presenter));
    }
    
    @Override
    public SectionPresenterContract<SectionView> get() {
        // Every call goes back to the upstream provider, so this factory holds no instance.
        return provide(module, provider.get());
    }
}
