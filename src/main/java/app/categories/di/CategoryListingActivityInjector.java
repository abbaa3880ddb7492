/*
 * Injects a video category presenter into the category listing activity, pulling one instance from
 * the provider on each injectMembers call.
 */
package app.categories.di;

import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CategoryListingActivityInjector implements MembersInjector<CategoryListingActivity> {
    private final Provider<VideoCategoryPresenter<VideoCategoryView>> presenterProvider;

    public CategoryListingActivityInjector(Provider<VideoCategoryPresenter<VideoCategoryView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CategoryListingActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

   /**
    * Direct write to a field of a class in another package, so that field has to be public.
    * Repeated calls replace the previous presenter.
    */
   public static void injectPresenter(CategoryListingActivity activity, VideoCategoryPresenter<VideoCategoryView> presenter) {
      activity.presenter = presenter;
   }
}
