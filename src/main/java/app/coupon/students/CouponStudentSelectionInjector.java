/*
 * Sets a CouponStudentSelection's selection field. injectMembers leaves the instance untouched, so
 * the field is filled only when injectSelection is called with a presenter.
 */
package app.coupon.students;

import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;

import dagger.MembersInjector;

public final class CouponStudentSelectionInjector implements MembersInjector<CouponStudentSelection> {

  @Override
  public void injectMembers(CouponStudentSelection instance) {
    // Injection goes through the static method below.
  }

  public static void injectSelection(CouponStudentSelection instance,
      CouponStudentsPresenterContract<CouponStudentsViewContract> presenter) {
    instance.selection = presenter;
  }
}
