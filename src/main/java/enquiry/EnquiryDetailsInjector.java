package enquiry;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;

import dagger.MembersInjector;

public final class EnquiryDetailsInjector implements MembersInjector<EnquiryDetailsActivity> {
  /**
   * Plain field assignment, so the presenter field cannot be private.
   */
  public static void injectPresenter(EnquiryDetailsActivity instance,
      EnquiryPresenterContract<EnquiryView> presenter) {
    instance.presenter = presenter;
  }
}
