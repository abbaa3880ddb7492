/*
 * Each get call asks the stored provider for a SectionPresenter and hands it, with the stored
 * module, to the static provide. provide calls provideSectionContract and returns the result once
 * it passes a null check. The module and provider are fixed when the factory is built and are
 * shared by all calls.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.editprofile.di.SectionContract;
import app.editprofile.di.SectionPresenter;
import app.editprofile.di.SectionView;

import dagger.internal.Preconditions;

/**
 * Dagger provider that exposes SectionPresenter as SectionContract through the
 * activity module.
 */
public final class ProvideSectionPresenterContractFactory implements Provider<SectionContract<SectionView>> {
    public final ActivityModule module;

    /**
     * This factory does no caching; repeated get calls return shared instances only if this
     * provider does.
     */
    public final Provider<SectionPresenter<SectionView>> provider;

    public ProvideSectionPresenterContractFactory(ActivityModule module,
                                   Provider<SectionPresenter<SectionView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideSectionPresenterContractFactory create(ActivityModule
                                                            module,
                                                    Provider<SectionPresenter<SectionView>> provider) {
        return new ProvideSectionPresenterContractFactory(module, provider);
    }

    public static SectionContract<SectionView> provide(ActivityModule module,
                                                                   SectionPresenter
                                                                           <SectionView> presenter) {
        // A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module
                .provideSectionContract(presenter));
    }
    
    @Override
    public SectionContract<SectionView> get() {
        return provide(module, provider.get());
    }
}
