/*
 * Supplies the EditStudentParentMvpPresenter binding by passing an EditStudentParentPresenter to
 * ActivityModule.provideEditStudentParentMvpPresenter. The factory stores only the module and an
 * upstream provider, both final, and combines them on each get().
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.student.parent.EditStudentParentMvpPresenter;
import app.student.parent.EditStudentParentMvpView;
import app.student.parent.EditStudentParentPresenter;

public final class ProvisionFactorySix implements Provider<EditStudentParentMvpPresenter<EditStudentParentMvpView>> {
    
    public final ActivityModule component;
    
    public final Provider<EditStudentParentPresenter<EditStudentParentMvpView>> provider;
    
    public ProvisionFactorySix(ActivityModule component, Provider<EditStudentParentPresenter<EditStudentParentMvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    /**
     * The second argument is a Provider, not a presenter instance, and it is stored unchanged for
     * later get() calls.
     */
    public static ProvisionFactorySix create(ActivityModule module, Provider<EditStudentParentPresenter<EditStudentParentMvpView>> presenter) {
        return new ProvisionFactorySix(module, presenter);
    }

    public static EditStudentParentMvpPresenter<EditStudentParentMvpView> provide(ActivityModule module, EditStudentParentPresenter<EditStudentParentMvpView> presenter) {
        // A null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideEditStudentParentMvpPresenter(presenter));
    }

    @Override
    public EditStudentParentMvpPresenter<EditStudentParentMvpView> get() {
        // Each call asks the upstream provider again rather than reusing an earlier result.
        return provide(component, provider.get());
    }
}
