package app.enquiry.inject;

import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;

import dagger.MembersInjector;

public final class EnquiryHistoryActivityMembersInjector implements MembersInjector<EnquiryHistoryActivity> {
   /**
    * Stores the given presenter straight into the activity's field; the activity must exist before
    * this runs.
    */
   public static void injectPresenter(EnquiryHistoryActivity activity, EnquiryHistoryContract<EnquiryHistoryView> presenter) {
      activity.presenter = presenter;
   }
}
