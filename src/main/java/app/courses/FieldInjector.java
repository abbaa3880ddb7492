package app.courses;

import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<CourseListFragment> {

    /**
     * Stores the given contract in the fragment's presenter field, replacing any prior value.
     */
    public static void injectContract(CourseListFragment target, OnlineCoursesContract<OnlineCoursesView> presenter) {
        target.presenter = presenter;
    }
}
