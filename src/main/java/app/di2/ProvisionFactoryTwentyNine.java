/*
 * Holds an ActivityModule and an IxmeNixPresenterImpl provider. get() takes an Impl from the
 * provider, passes it through the static provide to provideIxmeNixPresenter, and returns the
 * result as the IxmeNixPresenter binding.
 */
package app.di2;

import dagger.internal.Preconditions;
import ixmenix.IxmeNixPresenter;
import ixmenix.IxmeNixPresenterImpl;
import ixmenix.IxmeNixView;
import javax.inject.Provider;

/**
 * Supplies IxmeNixPresenter from its Impl via ActivityModule.providePresenter114. No result
 * is cached, so repeated get() calls go through the module and the upstream provider again.
 */
public final class ProvisionFactoryTwentyNine implements Provider<IxmeNixPresenter<IxmeNixView>> {
    
    public final ActivityModule component;
    
    public final Provider<IxmeNixPresenterImpl<IxmeNixView>> provider;
    
    public ProvisionFactoryTwentyNine(ActivityModule component, Provider<IxmeNixPresenterImpl<IxmeNixView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryTwentyNine create(ActivityModule module, Provider<IxmeNixPresenterImpl<IxmeNixView>> provider) {
        return new ProvisionFactoryTwentyNine(module, provider);
    }

    public static IxmeNixPresenter<IxmeNixView> provide(ActivityModule module, IxmeNixPresenterImpl<IxmeNixView> presenter) {
        // The module's result is returned unchanged unless it is null, in which case
        // checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideIxmeNixPresenter(presenter));
    }

    @Override
    public IxmeNixPresenter<IxmeNixView> get() {
        // If provider.get() throws, provideIxmeNixPresenter is not called.
        return provide(component, provider.get());
    }
}
