/*
 * Sets the presenter and date picker fields of a CouponCreateDiscountType screen from two Dagger
 * providers. injectMembers takes one value from each provider per call and hands it to the
 * matching static setter, which can also be called alone to fill a single field.
 */
package app.di.coupon;

import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;

import javax.inject.Provider;

import app.dialogs.DatePickerFragment;
import dagger.MembersInjector;

public final class CouponDiscountTypeMembersInjector implements MembersInjector<CouponCreateDiscountType> {
  private final Provider<CouponMvpPresenter<CouponView>> presenterProvider;

  private final Provider<DatePickerFragment> datePickerProvider;

  public CouponDiscountTypeMembersInjector(Provider<CouponMvpPresenter<CouponView>> presenterProvider,
      Provider<DatePickerFragment> datePickerProvider) {
    this.presenterProvider = presenterProvider;
    this.datePickerProvider = datePickerProvider;
  }

  @Override
  public void injectMembers(CouponCreateDiscountType instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDatePicker(instance, datePickerProvider.get());
  }

  public static void injectPresenter(CouponCreateDiscountType instance, CouponMvpPresenter<CouponView> presenter) {
    // Assigns the field directly with no null check, so the field must be reachable from this
    // package.
    instance.presenter = presenter;
  }

  public static void injectDatePicker(CouponCreateDiscountType instance, DatePickerFragment datePicker) {
    instance.datePicker = datePicker;
  }
}
