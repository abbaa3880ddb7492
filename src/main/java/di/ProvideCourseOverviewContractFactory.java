/*
 * Supplies a CourseOverviewContract for CourseOverviewView by passing a CourseOverviewPresenter
 * through the module's provideCourseOverviewContract. Construction only stores the module and the
 * upstream provider. All work happens in get, which delegates to the static provide.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import overview.presenter.CourseOverviewContract;
import overview.presenter.CourseOverviewPresenter;
import overview.presenter.CourseOverviewView;

import dagger.internal.Preconditions;

public final class ProvideCourseOverviewContractFactory implements Provider<CourseOverviewContract<CourseOverviewView>> {
    public final ActivityModule module;

    /**
     * Source of the concrete presenter. It is invoked lazily, only when get runs, not at
     * construction.
     */
    public final Provider<CourseOverviewPresenter<CourseOverviewView>> provider;

    public ProvideCourseOverviewContractFactory(ActivityModule module,
                                   Provider<CourseOverviewPresenter<CourseOverviewView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideCourseOverviewContractFactory create(ActivityModule
                                                            module,
                                                    Provider<CourseOverviewPresenter<CourseOverviewView>> provider) {
        return new ProvideCourseOverviewContractFactory(module, provider);
    }

    public static CourseOverviewContract<CourseOverviewView> provide(ActivityModule module,
                                                                   CourseOverviewPresenter
                                                                           <CourseOverviewView> presenter) {
    // Throws NullPointerException if provideCourseOverviewContract returns null, so a null binding
    // fails at injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(module
                .provideCourseOverviewContract(presenter));
    }
    
    @Override
    public CourseOverviewContract<CourseOverviewView> get() {
        return provide(module, provider.get());
    }
}
