/*
 * Callbacks through which the enquiry presenter hands a loaded enquiry page or a caretaker-tutor
 * list to the screen.
 */
package enquiry2;

import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.enquiry.EnquiryListModel;

import app.mvp.MvpView;

/**
 * View for the enquiries list
 */
public interface EnquiryMvpView extends MvpView {

    void showEnquiries(EnquiryListModel template);

    void showCaretakerTutors(GetTutorsModel model);
}
