/*
 * Exposes a StudentListPresenterImpl as a StudentListPresenter for StudentListView. get takes an
 * implementation from the stored provider. provide then passes it to the module's
 * provideStudentListPresenter and returns the result after checking that it is non-null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.injection.assigntest.StudentListPresenter;
import app.injection.assigntest.StudentListPresenterImpl;
import app.injection.assigntest.StudentListView;

import dagger.internal.Preconditions;

public final class ProvideStudentListPresenterFactory implements Provider<StudentListPresenter<StudentListView>> {
    public final ActivityModule module;

    /**
     * Queried once per get. The factory keeps no instance of its own, so sharing depends on this
     * provider's scope.
     */
    public final Provider<StudentListPresenterImpl<StudentListView>> provider;

    public ProvideStudentListPresenterFactory(ActivityModule module,
                                   Provider<StudentListPresenterImpl<StudentListView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Wraps the constructor and has no side effects.
     */
    public static ProvideStudentListPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<StudentListPresenterImpl<StudentListView>> provider) {
        return new ProvideStudentListPresenterFactory(module, provider);
    }

    public static StudentListPresenter<StudentListView> provide(ActivityModule module,
                                                                   StudentListPresenterImpl
                                                                           <StudentListView> presenter) {
        // A null from the module throws NullPointerException rather than reaching the injection
        // site.
        return Preconditions.checkNotNullFromProvides(module
                .provideStudentListPresenter(presenter));
    }
    
    @Override
    public StudentListPresenter<StudentListView> get() {
        return provide(module, provider.get());
    }
}
