/*
 * Dagger members injector that sets UpdateClassActivity's presenter field. injectMembers takes a
 * new value from the held provider on each call and hands it to the static injectPresenter, which
 * callers can also use directly with a presenter they already have.
 */
package app.batch.schedule;

import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class UpdateClassActivityInjector implements MembersInjector<UpdateClassActivity> {
  private final Provider<BatchClassPresenterContract<BatchClassView>> presenterProvider;

  public UpdateClassActivityInjector(Provider<BatchClassPresenterContract<BatchClassView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpdateClassActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(UpdateClassActivity  activity,
      BatchClassPresenterContract<BatchClassView>presenter) {

      activity.presenter=presenter;
  }
}
