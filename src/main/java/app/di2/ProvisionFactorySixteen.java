/*
 * Stores an ActivityModule and a SummaryPresenter provider. On each get() it takes a presenter
 * from that provider and passes it, with the module, to the static provide.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import summary.SummaryMvpPresenter;
import summary.SummaryPresenter;
import summary.SummaryView;

/**
 * Binds SummaryMvpPresenter by handing a SummaryPresenter to ActivityModule.provideSummaryMvpPresenter. No
 * instance is retained here.
 */
public final class ProvisionFactorySixteen implements Provider<SummaryMvpPresenter<SummaryView>> {
    
    public final ActivityModule component;
    
    /**
     * This provider is queried once per get() call and is the only source of the SummaryPresenter
     * argument.
     */
    public final Provider<SummaryPresenter<SummaryView>> provider;
    
    public ProvisionFactorySixteen(ActivityModule component, Provider<SummaryPresenter<SummaryView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactorySixteen create(ActivityModule module, Provider<SummaryPresenter<SummaryView>> provider) {
        return new ProvisionFactorySixteen(module, provider);
    }

    /**
     * Usable by components directly. A null from provideSummaryMvpPresenter throws a NullPointerException.
     */
    public static SummaryMvpPresenter<SummaryView> provide(ActivityModule module, SummaryPresenter<SummaryView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideSummaryMvpPresenter(presenter));
    }

    @Override
    public SummaryMvpPresenter<SummaryView> get() {
        // provider.get() is evaluated before provideSummaryMvpPresenter runs, so an exception
        // upstream means the module method is never reached.
        return provide(component, provider.get());
    }
}
