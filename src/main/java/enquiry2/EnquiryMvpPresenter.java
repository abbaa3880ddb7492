/*
 * Declares what an enquiry-list screen can ask of its presenter: reading and replacing each filter
 * list and value, turning the selected filter items into comma-separated strings, checking paging
 * and loading state, and starting the enquiry and caretaker-tutor requests. In EnquiryPresenter,
 * the filters set here are read at the moment fetchEnquiries builds its request, so they must be
 * set before that call to take effect.
 */
package enquiry2;

import app.constants.AppConstants;

import app.mvp.MvpPresenter;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.enquiry.EnquiryDate;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;

import java.util.ArrayList;

/**
 * A Mvp presenter for the enquiries list
 */
public interface EnquiryMvpPresenter<V extends EnquiryMvpView> extends MvpPresenter<V> {
    ArrayList<EnquiryDate> getDateOptions();

    void setDateOptions(ArrayList<EnquiryDate> dateOptions);

    ArrayList<EnquiryDate> getSelectedDates();

    void setSelectedDates(ArrayList<EnquiryDate> dateSelected);

    void setEnquiryType(AppConstants.LeadSortOption enquiryTypeId);

    AppConstants.LeadSortOption getEnquiryType();

    ArrayList<EnquiryStatus> getStatuses();

    void setStatuses(ArrayList<EnquiryStatus> statuses);

    ArrayList<EnquiryFollowup> getFollowups();

    void setFollowups(ArrayList<EnquiryFollowup> followups);

    ArrayList<NameId> getCounsellors();

    void setCounsellors(ArrayList<NameId> counsellors);

    void setTutors(ArrayList<NameId> tutors);

    ArrayList<NameId> getTutors();

    void resetFilters();

    String getSelectedStatuses();

    String getSelectedFollowups();

    /**
     * In EnquiryPresenter, a tutorId of -1 means no tutor filter and is sent as null.
     */
    void fetchEnquiries(int tutorId);

    boolean hasMorePages();

    boolean isLoading();

    String getFromDate();

    void setFromDate(String formDate);

    String getToDate();

    void setToDate(String toDate);

    void setSearchText(String searchText);

    String formatDate(String formDate, String format);

    boolean isValidDateRange(String date, String format);

    void fetchCaretakerTutors();

    int getTutorId();

    ArrayList<NameId> getCaretakers();

    String getSelectedDatesString();

    void setLoading(boolean loading);

    void setCaretakers(ArrayList<NameId> studentCounsellors);

    void selectCaretakerTutor(int userType);

    /**
     * In EnquiryPresenter, type 1 joins names and any other value joins ids; the result is null
     * when the list is null, empty or has nothing selected.
     */
    String joinSelectedNames(ArrayList<NameId> list, int type);
}
