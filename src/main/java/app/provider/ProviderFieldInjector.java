/*
 * Assigns a presenter to a BatchAttendanceFragment's presenter field. injectMembers does nothing,
 * so the field is set only through the static injectProvider.
 */
package app.provider;

import dagger.MembersInjector;

public final class ProviderFieldInjector implements MembersInjector<BatchAttendanceFragment>{
  @Override
  public void injectMembers(BatchAttendanceFragment instance) {
    // Injection is done through the static injectProvider method.
  }

  public static void injectProvider(BatchAttendanceFragment instance,
      ClassEventsPresenterContract<ClassEventsView> presenter) {
    instance.presenter = presenter;
  }
}
