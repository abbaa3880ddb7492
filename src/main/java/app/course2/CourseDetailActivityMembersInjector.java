/*
 * Puts a CoursePresenter into a CourseDetailActivity's presenter field. injectMembers takes a new
 * value from the provider for each injection and passes it to the static injectPresenter, which
 * can also set a presenter the caller already holds.
 */
package app.course2;

import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CourseDetailActivityMembersInjector implements MembersInjector<CourseDetailActivity> {
    private final Provider<CoursePresenter<CourseDetailView>> presenterProvider;

    public CourseDetailActivityMembersInjector(Provider<CoursePresenter<CourseDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CourseDetailActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(CourseDetailActivity instance, CoursePresenter<CourseDetailView> presenter) {
        instance.presenter = presenter;
    }
}
