/*
 * Sets the numberUtils and presenter fields of a SelectContactsFragment through two static
 * methods, while the instance-based injectMembers throws UnsupportedOperationException.
 */
package app.contacts;

import dagger.MembersInjector;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

import app.constants.AppUtils2;

public final class ContactsFragmentInjector implements MembersInjector<SelectContactsFragment> {
  @Override
  public void injectMembers(SelectContactsFragment instance) {
    // Members are only set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  /**
   * The AppUtils2 argument is stored as is in numberUtils.
   */
  public static void injectPreferences(SelectContactsFragment instance,
      AppUtils2 preferences) {
    instance.numberUtils = preferences;
  }

  /**
   * The argument named rxBus is stored in the fragment's presenter field.
   */
  public static void injectRxBus(SelectContactsFragment instance, MvpPresenter<MvpView> rxBus) {
    instance.presenter = rxBus;
  }
}
