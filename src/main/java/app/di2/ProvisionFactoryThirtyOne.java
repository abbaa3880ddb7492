package app.di2;

import dagger.internal.Preconditions;
import items.ItemPresenterContract;
import items.ItemPresenter;
import items.ItemView;
import javax.inject.Provider;

/**
 * Supplies ItemPresenterContract from ItemPresenter through ActivityModule.provideItemPresenterContract. No
 * caching happens in this class.
 */
public final class ProvisionFactoryThirtyOne implements Provider<ItemPresenterContract<ItemView>> {
    
    public final ActivityModule component;
    
    public final Provider<ItemPresenter<ItemView>> provider;
    
    public ProvisionFactoryThirtyOne(ActivityModule component, Provider<ItemPresenter<ItemView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryThirtyOne create(ActivityModule module, Provider<ItemPresenter<ItemView>> provider) {
        return new ProvisionFactoryThirtyOne(module, provider);
    }

    /**
     * Static entry for generated code. A null returned by provideItemPresenterContract throws a
     * NullPointerException.
     */
    public static ItemPresenterContract<ItemView> provide(ActivityModule module, ItemPresenter<ItemView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideItemPresenterContract(presenter));
    }

    @Override
    public ItemPresenterContract<ItemView> get() {
        // The provider's scope decides whether calls share a presenter.
        return provide(component, provider.get());
    }
}
