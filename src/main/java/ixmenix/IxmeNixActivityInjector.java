/*
 * Assigns an IxmeNixPresenter to an IxmeNixActivity's presenter field; injectMembers leaves the
 * instance unchanged, so only injectPresenter sets it.
 */
package ixmenix;

import co.valmera.app.ui.tutor.enquiry.list.filter.IxmeNixActivity;

import dagger.MembersInjector;

public final class IxmeNixActivityInjector implements MembersInjector<IxmeNixActivity> {

  @Override
  public void injectMembers(IxmeNixActivity instance) {
    // Injection goes through the static method below.
  }

  public static void injectPresenter(IxmeNixActivity instance,
      IxmeNixPresenter<IxmeNixView> presenter) {
    instance.presenter = presenter;
  }
}
