package app.categories.di;

import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity;

import dagger.MembersInjector;

public final class CategoryListingActivityInjector implements MembersInjector<CategoryListingActivity> {
   /**
    * Writes the presenter straight into the activity field, replacing any earlier value.
    */
   public static void injectPresenter(CategoryListingActivity activity, VideoCategoryPresenter<VideoCategoryView> presenter) {
      activity.presenter = presenter;
   }
}
