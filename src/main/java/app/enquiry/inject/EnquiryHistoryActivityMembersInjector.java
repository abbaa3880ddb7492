/*
 * Puts a presenter into an EnquiryHistoryActivity: injectMembers takes one presenter from the
 * stored provider on each call and hands it to the static injectPresenter, which writes it
 * straight into the activity's presenter field.
 */
package app.enquiry.inject;

import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnquiryHistoryActivityMembersInjector implements MembersInjector<EnquiryHistoryActivity> {
   private final Provider<EnquiryHistoryContract<EnquiryHistoryView>> presenterProvider;

   public EnquiryHistoryActivityMembersInjector(Provider<EnquiryHistoryContract<EnquiryHistoryView>> presenterProvider) {
      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(EnquiryHistoryActivity instance) {
      injectPresenter(instance, presenterProvider.get());
   }

   /**
    * Static, so code that already holds a presenter can assign it without a provider.
    */
   public static void injectPresenter(EnquiryHistoryActivity activity, EnquiryHistoryContract<EnquiryHistoryView> presenter) {
      activity.presenter = presenter;
   }
}
