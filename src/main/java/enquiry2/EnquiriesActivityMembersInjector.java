/*
 * Sets an EnquiriesActivity's presenter field through the static injectPresenter. injectMembers
 * always throws, so injection only works through that static call with a ready presenter.
 */
package enquiry2;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import dagger.MembersInjector;

public final class EnquiriesActivityMembersInjector implements MembersInjector<EnquiriesActivity> {
  @Override
  public void injectMembers(EnquiriesActivity instance) {
    // No providers are held here; injection goes through injectPresenter.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(EnquiriesActivity instance,
      EnquiryMvpPresenter<EnquiryMvpView> presenter) {
    instance.presenter = presenter;
  }
}
