package app.di2;

import base.BaseMvpPresenter;
import base.BasePresenter;
import base.BaseView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Adapts a BasePresenter into the BaseMvpPresenter binding via ActivityModule.providePresenter106.
 * No caching happens in this class.
 */
public final class ProvisionFactoryThree implements Provider<BaseMvpPresenter<BaseView>> {
    
    public final ActivityModule component;
    
    public final Provider<BasePresenter<BaseView>> provider;

    public ProvisionFactoryThree(ActivityModule module, Provider<BasePresenter<BaseView>> provider) {
        component = module;
        this.provider = provider;
    }

    public static ProvisionFactoryThree create(ActivityModule module, Provider<BasePresenter<BaseView>> provider) {
        return new ProvisionFactoryThree(module, provider);
    }

    /**
     * Static entry point that components call directly. A null from providePresenter106 raises a
     * NullPointerException.
     */
    public static BaseMvpPresenter<BaseView> provide(ActivityModule module, BasePresenter<BaseView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter106(presenter));
    }

    @Override
    public BaseMvpPresenter<BaseView> get() {
        // Pulls a presenter anew each time it is called.
        return provide(this.component, provider.get());
    }
}
