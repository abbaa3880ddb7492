/*
 * Fills the presenter field of a StoreFragment: injectMembers takes a value from the stored
 * provider on each call and passes it to injectGeneric, which does nothing but assign it to the
 * field.
 */
package app.injection.membersinjection;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BaseMembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<StorePresenter<StoreView>> presenterProvider;

  public BaseMembersInjector(Provider<StorePresenter<StoreView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    injectGeneric(instance, presenterProvider.get());
  }


  public static void injectGeneric(StoreFragment instance, StorePresenter<StoreView> presenter) {
    instance.presenter = presenter;
  }
}
