package app.injection.membersinjection;

import dagger.MembersInjector;

/**
 * Sets the presenter field on a StoreFragment directly.
 */
public final class BaseMembersInjector implements MembersInjector<StoreFragment> {

  public static void injectGeneric(StoreFragment instance, StorePresenter<StoreView> presenter) {
    // Overwrites any presenter that was already assigned.
    instance.presenter = presenter;
  }
}
