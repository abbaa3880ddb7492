package app.course2;

import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;

import dagger.MembersInjector;

public final class CourseDetailActivityMembersInjector implements MembersInjector<CourseDetailActivity> {

    public static void injectPresenter(CourseDetailActivity instance, CoursePresenter<CourseDetailView> presenter) {
        // Writes straight into the activity field, which therefore cannot be private.
        instance.presenter = presenter;
    }
}
