/*
 * Fills the presenter field of a StudentBatchInfoFragment: injectMembers fetches a presenter from
 * the stored provider on each call and hands it to injectGeneric, which only assigns it to the
 * field.
 */
package app.batch;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class GenericMembersInjector implements MembersInjector<StudentBatchInfoFragment> {
  private final Provider<BatchPresenter<BatchView>> presenterProvider;

  public GenericMembersInjector(Provider<BatchPresenter<BatchView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StudentBatchInfoFragment instance) {
    injectGeneric(instance, presenterProvider.get());
  }


  public static void injectGeneric(StudentBatchInfoFragment instance, BatchPresenter<BatchView> presenter) {
    instance.presenter = presenter;
  }
}
