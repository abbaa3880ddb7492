/*
 * Hands an EnquiryDetailsActivity its presenter. injectMembers fetches one from the provider on
 * each call, and the static injectPresenter assigns it directly to the activity's presenter field.
 */
package enquiry;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class EnquiryDetailsInjector implements MembersInjector<EnquiryDetailsActivity> {
  private final Provider<EnquiryPresenterContract<EnquiryView>> presenterProvider;

  public EnquiryDetailsInjector(Provider<EnquiryPresenterContract<EnquiryView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EnquiryDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a caller can set the field with a presenter it already holds.
   */
  public static void injectPresenter(EnquiryDetailsActivity instance,
      EnquiryPresenterContract<EnquiryView> presenter) {
    instance.presenter = presenter;
  }
}
