/*
 * Adapts a StudentAttendancePresenter into an AttendancePresenter for AttendanceView for Dagger.
 * get pulls a presenter from the stored provider and passes it, with the stored module, into
 * provide. provide calls the module's provideStudentAttendanceMvpPresenter and rejects a null
 * result.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import attendance.AttendancePresenter;
import attendance.AttendanceView;
import attendance.StudentAttendancePresenter;

import dagger.internal.Preconditions;

public final class ProvideAttendancePresenterFactory implements Provider<AttendancePresenter<AttendanceView>> {
    public final ActivityModule module;

    /**
     * Upstream source of the concrete presenter. It is asked once per get call, so whether
     * instances are shared depends on how this provider is scoped.
     */
    public final Provider<StudentAttendancePresenter<AttendanceView>> provider;

    public ProvideAttendancePresenterFactory(ActivityModule module,
                                   Provider<StudentAttendancePresenter<AttendanceView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideAttendancePresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<StudentAttendancePresenter<AttendanceView>> provider) {
        return new ProvideAttendancePresenterFactory(module, provider);
    }

    public static AttendancePresenter<AttendanceView> provide(ActivityModule module,
                                                                   StudentAttendancePresenter
                                                                           <AttendanceView> presenter) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive null here.
        return Preconditions.checkNotNullFromProvides(module
                .provideStudentAttendanceMvpPresenter(presenter));
    }
    
    @Override
    public AttendancePresenter<AttendanceView> get() {
        return provide(module, provider.get());
    }
}
