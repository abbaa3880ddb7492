/*
 * Supplies a StudentProfileTabsPresenter for StudentProfileTabsView by routing a
 * StudentProfileTabsPresenterImpl through the module's provideStudentProfileTabsPresenter. The
 * factory stores the module and the upstream provider at construction. get fetches an
 * implementation and delegates to provide, which refuses a null result.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.assignment.filter.StudentProfileTabsPresenter;
import app.assignment.filter.StudentProfileTabsPresenterImpl;
import app.assignment.filter.StudentProfileTabsView;

import dagger.internal.Preconditions;

public final class ProvideStudentProfileTabsPresenterFactory implements Provider<StudentProfileTabsPresenter<StudentProfileTabsView>> {
    public final ActivityModule module;

    /**
     * Read lazily in get. Whether each call yields a new implementation depends on this provider's
     * scope.
     */
    public final Provider<StudentProfileTabsPresenterImpl<StudentProfileTabsView>> provider;

    public ProvideStudentProfileTabsPresenterFactory(ActivityModule module,
                                   Provider<StudentProfileTabsPresenterImpl<StudentProfileTabsView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Builds the factory only; nothing is fetched yet.
     */
    public static ProvideStudentProfileTabsPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<StudentProfileTabsPresenterImpl<StudentProfileTabsView>> provider) {
        return new ProvideStudentProfileTabsPresenterFactory(module, provider);
    }

    public static StudentProfileTabsPresenter<StudentProfileTabsView> provide(ActivityModule module,
                                                                   StudentProfileTabsPresenterImpl
                                                                           <StudentProfileTabsView> presenter) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
        // never returns null.
        return Preconditions.checkNotNullFromProvides(module
                .provideStudentProfileTabsPresenter(presenter));
    }
    
    @Override
    public StudentProfileTabsPresenter<StudentProfileTabsView> get() {
        return provide(module, provider.get());
    }
}
