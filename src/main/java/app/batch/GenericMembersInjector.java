package app.batch;

import dagger.MembersInjector;

/**
 * Sets the presenter field on a StudentBatchInfoFragment directly.
 */
public final class GenericMembersInjector implements MembersInjector<StudentBatchInfoFragment> {

  public static void injectGeneric(StudentBatchInfoFragment instance, BatchPresenter<BatchView> presenter) {
    // Replaces any presenter that was assigned earlier.
    instance.presenter = presenter;
  }
}
