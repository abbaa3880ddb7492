/*
 * Sets CourseListFragment's presenter field, asking the provider for one presenter on each
 * injectMembers call. injectContract does the same assignment for a presenter already in hand.
 */
package app.courses;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<CourseListFragment> {
    private final Provider<OnlineCoursesContract<OnlineCoursesView>> presenterProvider;

    public FieldInjector(Provider<OnlineCoursesContract<OnlineCoursesView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CourseListFragment instance) {
        injectContract(instance, presenterProvider.get());
    }


    public static void injectContract(CourseListFragment target, OnlineCoursesContract<OnlineCoursesView> presenter) {
        target.presenter = presenter;
    }
}
