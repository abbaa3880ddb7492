/*
 * Dagger members injector that sets CreateClassActivity's presenter field. injectMembers takes a
 * new value from the provider held since construction on every call and passes it to the static
 * injectPresenter, which callers can also use directly with a ready contract.
 */
package app.batch.schedule;

import co.valmera.app.ui.tutor.createclass.CreateClassActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CreateClassActivityInjector implements MembersInjector<CreateClassActivity>{
  private final Provider<BatchClassPresenterContract<BatchClassView>> contractProvider;

  public CreateClassActivityInjector(Provider<BatchClassPresenterContract<BatchClassView>> contractProvider) {
    this.contractProvider = contractProvider;
  }

  @Override
  public void injectMembers(CreateClassActivity instance) {
    injectPresenter(instance, contractProvider.get());
  }


  public static void injectPresenter(CreateClassActivity  activity,
      BatchClassPresenterContract<BatchClassView> contract) {

    activity.presenter=contract;
  }
}
