/*
 * Injector for the installments activity. injectMembers leaves the instance unchanged, and the
 * presenter is assigned only through the static injectPresenter, which writes the activity's field
 * directly.
 */
package app.misc;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;

import dagger.MembersInjector;

public final class PaymentsInstallmentsMembersInjector implements MembersInjector<PaymentsInstallmentsActivity> {
  @Override
  public void injectMembers(PaymentsInstallmentsActivity instance) {
    // The presenter is set through injectPresenter.
  }

  /**
   * Overwrites any presenter the activity already holds.
   */
  public static void injectPresenter(PaymentsInstallmentsActivity instance,
      FeeRecordInstalmentsMvpPresenter<MiscView> presenter) {
    instance.presenter = presenter;
  }
}
