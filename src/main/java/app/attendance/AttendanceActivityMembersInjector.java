/*
 * Sets the presenter field of an AttendanceActivity: injectMembers forwards to the static
 * injectPresenter, which assigns whatever presenter value it receives.
 */
package app.attendance;

import co.valmera.app.ui.tutor.attendance.AttendanceActivity;

import dagger.MembersInjector;

public final class AttendanceActivityMembersInjector implements MembersInjector<AttendanceActivity> {

    @Override
    public void injectMembers(AttendanceActivity instance) {
        injectPresenter(instance, null);
    }

    public static void injectPresenter(AttendanceActivity instance, AttendancePresenter<AttendanceView> presenter) {
        instance.presenter = presenter;
    }
}
