package app.di2;

import dagger.internal.Preconditions;
import items.ItemPresenter;
import items.ItemPresenterContract;
import items.ItemView;
import javax.inject.Provider;

/**
 * Adapts an ItemPresenter into the ItemPresenterContract binding via ActivityModule.provideItemPresenterContract.
 * No caching happens in this class.
 */
public final class ProvisionFactoryThree implements Provider<ItemPresenterContract<ItemView>> {
    
    public final ActivityModule component;
    
    public final Provider<ItemPresenter<ItemView>> provider;

    public ProvisionFactoryThree(ActivityModule module, Provider<ItemPresenter<ItemView>> provider) {
        component = module;
        this.provider = provider;
    }

    public static ProvisionFactoryThree create(ActivityModule module, Provider<ItemPresenter<ItemView>> provider) {
        return new ProvisionFactoryThree(module, provider);
    }

    /**
     * Static entry point that components call directly. A null from provideItemPresenterContract raises a
     * NullPointerException.
     */
    public static ItemPresenterContract<ItemView> provide(ActivityModule module, ItemPresenter<ItemView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideItemPresenterContract(presenter));
    }

    @Override
    public ItemPresenterContract<ItemView> get() {
        // Pulls a presenter anew each time it is called.
        return provide(this.component, provider.get());
    }
}
