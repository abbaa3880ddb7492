package app.filters2;

import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into the activity's public presenter field.
 */
public final class AllFiltersActivityInjector implements MembersInjector<AllFiltersActivity> {
   public static void injectPresenter(AllFiltersActivity instance, FilterPresenter<FilterView> presenter) {
      instance.presenter = presenter;
   }
}
