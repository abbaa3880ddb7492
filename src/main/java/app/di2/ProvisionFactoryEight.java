/*
 * Turns a StudentActionPresenter from an upstream provider into the StudentActionView binding by
 * passing it to ActivityModule.provideStudentActionView. The static provide method does the
 * conversion and the null check. get() feeds it a value from the upstream provider on each call.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.studentlist.StudentActionPresenter;
import app.studentlist.StudentActionView;
import app.studentlist.StudentListView;

public final class ProvisionFactoryEight implements Provider<StudentActionView<StudentListView>> {
    
    public final ActivityModule component;
    
    public final Provider<StudentActionPresenter<StudentListView>> provider;
    
    public ProvisionFactoryEight(ActivityModule component, Provider<StudentActionPresenter<StudentListView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryEight create(ActivityModule module, Provider<StudentActionPresenter<StudentListView>> provider) {
        return new ProvisionFactoryEight(module, provider);
    }

    public static StudentActionView<StudentListView> provide(ActivityModule module, StudentActionPresenter<StudentListView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideStudentActionView(presenter));
    }

    @Override
    public StudentActionView<StudentListView> get() {
        // provider.get() runs before the module method, so if the upstream provider throws,
        // provideStudentActionView is never reached.
        return provide(component, provider.get());
    }
}
