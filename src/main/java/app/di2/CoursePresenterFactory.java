/*
 * Supplies the CoursePresenter for CourseDetailView by passing a CoursePresenterImpl from the
 * provider through ActivityModule.provideCoursePresenter.
 */
package app.di2;

import app.course2.CourseDetailView;
import app.course2.CoursePresenter;
import app.course2.CoursePresenterImpl;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CoursePresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<CoursePresenterImpl<CourseDetailView>> provider;

    public CoursePresenterFactory(ActivityModule module, Provider<CoursePresenterImpl<CourseDetailView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CoursePresenterFactory create(ActivityModule module, Provider<CoursePresenterImpl<CourseDetailView>> provider) {
        return new CoursePresenterFactory(module, provider);
    }

    /**
     * Static form of the binding that takes an existing implementation. checkNotNull throws
     * NullPointerException if the module gives back null.
     */
    public static CoursePresenter<CourseDetailView> provideCoursePresenter(ActivityModule module, CoursePresenterImpl<CourseDetailView> presenter) {
        return Preconditions.checkNotNull(module.provideCoursePresenter(presenter));
    }

    /**
     * Each call asks the provider again before reaching the module; nothing is cached in this
     * class.
     */
    @Override
    public CoursePresenter<CourseDetailView> get() {
        return provideCoursePresenter(this.module, this.provider.get());
    }
}
