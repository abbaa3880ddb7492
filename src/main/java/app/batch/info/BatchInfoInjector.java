/*
 * Acts as a Dagger MembersInjector that fills BatchInfoFragment's presenter field. Each
 * injectMembers call takes one presenter from the provider and passes it to injectPresenter.
 */
package app.batch.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchInfoInjector implements MembersInjector<BatchInfoFragment> {
  private final Provider<BatchInfoPresenter<BatchDetailsMvpView>> presenterProvider;

  public BatchInfoInjector(Provider<BatchInfoPresenter<BatchDetailsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so BatchInfoFragment.presenter cannot be private.
   */
  public static void injectPresenter(BatchInfoFragment instance,
      BatchInfoPresenter<BatchDetailsMvpView> presenter) {
    instance.presenter = presenter;
  }
}
