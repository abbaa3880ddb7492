/*
 * Gives an AllFiltersActivity its presenter. injectMembers takes one value from the provider and
 * passes it to the static injectPresenter, which can also be called with a ready presenter.
 */
package app.filters2;

import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AllFiltersActivityInjector implements MembersInjector<AllFiltersActivity> {
    private final Provider<FilterPresenter<FilterView>> presenterProvider;

    public AllFiltersActivityInjector(Provider<FilterPresenter<FilterView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AllFiltersActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

   public static void injectPresenter(AllFiltersActivity instance, FilterPresenter<FilterView> presenter) {
      // This assigns the field directly, so the presenter field must be public, because the
      // activity is in another package.
      instance.presenter = presenter;
   }
}
