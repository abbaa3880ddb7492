/*
 * Sets the presenter field of a StudentAttendanceFragment: injectMembers takes one
 * AttendancePresenter from the stored provider on every call and passes it to the static
 * injectPresenter, which assigns it.
 */
package attendance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<StudentAttendanceFragment> {
  private final Provider<AttendancePresenter<AttendanceView>> presenterProvider;

  public PresenterMembersInjector(Provider<AttendancePresenter<AttendanceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StudentAttendanceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StudentAttendanceFragment instance,
      AttendancePresenter<AttendanceView> presenter) {
    // The fragment is in this same package, so presenter only needs to be non-private for this
    // write to compile.
    instance.presenter = presenter;
  }
}
