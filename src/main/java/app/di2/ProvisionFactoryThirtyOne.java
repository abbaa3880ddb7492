package app.di2;

import dagger.internal.Preconditions;
import item.ItemMvpPresenter;
import item.ItemPresenter;
import item.ItemView;
import javax.inject.Provider;

/**
 * Supplies ItemMvpPresenter from ItemPresenter through ActivityModule.providePresenter120. No
 * caching happens in this class.
 */
public final class ProvisionFactoryThirtyOne implements Provider<ItemMvpPresenter<ItemView>> {
    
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
     * Static entry for generated code. A null returned by providePresenter120 throws a
     * NullPointerException.
     */
    public static ItemMvpPresenter<ItemView> provide(ActivityModule module, ItemPresenter<ItemView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter120(presenter));
    }

    @Override
    public ItemMvpPresenter<ItemView> get() {
        // The provider's scope decides whether calls share a presenter.
        return provide(component, provider.get());
    }
}
