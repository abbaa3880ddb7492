/*
 * Holds the enquiry-list filter and paging state and turns it into paged enquiry requests. The
 * screen fills the filter lists and strings through the setters, then calls fetchEnquiries. That
 * method joins each selected set into a comma-separated string, or null when nothing is selected,
 * and asks for pageSize rows starting at offset on the io scheduler. Results arrive on the ui
 * scheduler: a full page advances offset and sets hasMore, while a short page clears it. Errors go
 * to onRetrofitError with a tag and bundle, and onRetry uses that tag to repeat the matching
 * request.
 */
package enquiry2;

import android.os.Bundle;
import android.text.TextUtils;

import app.constants.AppConstants;
import app.constants.DateUtils2;
import app.constants.DateUtils3;
import app.constants.ErrorLogger;
import app.data.DelegatingApiService;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.enquiry.EnquiryDate;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryListModel;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import schedulers.SchedulerProvider;

/**
 * Presenter class for the enquiries
 */
public class EnquiryPresenter<V extends EnquiryMvpView> extends BasePresenter<V> implements EnquiryMvpPresenter<V> {

    /**
     * When null, getEnquiryTypeValue yields null, so the request gets no sort value.
     */
    public AppConstants.LeadSortOption enquiryType;
    public ArrayList<EnquiryStatus> statuses;
    public ArrayList<EnquiryFollowup> followups;
    public ArrayList<NameId> counsellors, tutors, caretakers;
    public ArrayList<EnquiryDate> dateOptions, selectedDates;
    public String fromDate, toDate, searchText;
    /**
     * Count of rows already received; it grows only after a full page in onEnquiriesLoaded and
     * goes back to 0 in resetFilters.
     */
    public int offset = 0;
    /**
     * Both the page size requested and the threshold that decides whether more pages exist.
     */
    public int pageSize = 30;
    /**
     * No method in this class sets loading to true; both enquiry callbacks set it back to false,
     * and only setLoading can raise it.
     */
    public boolean hasMore = false, loading = false;

    @Inject
    public EnquiryPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ArrayList<EnquiryDate> getDateOptions() {
        return this.dateOptions;
    }

    @Override
    public void setDateOptions(ArrayList<EnquiryDate> dateOptions) {
        this.dateOptions = dateOptions;
    }

    @Override
    public ArrayList<EnquiryDate> getSelectedDates() {
        return this.selectedDates;
    }

    @Override
    public void setSelectedDates(ArrayList<EnquiryDate> dateSelected) {
        this.selectedDates = dateSelected;
    }

    @Override
    public ArrayList<EnquiryStatus> getStatuses() {
        return this.statuses;
    }

    @Override
    public void setEnquiryType(AppConstants.LeadSortOption enquiryType) {
        this.enquiryType = enquiryType;
    }

    @Override
    public AppConstants.LeadSortOption getEnquiryType() {
        return this.enquiryType;
    }

    @Override
    public void setStatuses(ArrayList<EnquiryStatus> statuses) {
        this.statuses = statuses;
    }

    @Override
    public ArrayList<EnquiryFollowup> getFollowups() {
        return this.followups;
    }

    @Override
    public void setFollowups(ArrayList<EnquiryFollowup> followups) {
        this.followups = followups;
    }

    @Override
    public ArrayList<NameId> getCounsellors() {
        return this.counsellors;
    }

    @Override
    public void setCounsellors(ArrayList<NameId> counsellors) {
        this.counsellors = counsellors;
    }

    @Override
    public void setTutors(ArrayList<NameId> tutors) {
        this.tutors = tutors;
    }

    @Override
    public ArrayList<NameId> getTutors() {
        return this.tutors;
    }


    public final String getEnquiryTypeValue() {
        return enquiryType != null ? enquiryType.getValue() : null;
    }

    /**
     * Joins getValue of every selected status with commas. For example, statuses with values 2
     * (selected), 4 (not selected) and 5 (selected) give "2,5". Returns null rather than an empty
     * string when the list is null, empty or has nothing selected.
     */
    @Override
    public String getSelectedStatuses() {
        if (statuses != null && statuses.size() > 0) {
            StringBuilder ids = new StringBuilder("");
            for (int i = 0; i < statuses.size(); i++) {
                if (statuses.get(i).isSelected()) {
                    // An empty builder means no item has been added yet, so the first selected
                    // value gets no leading comma.
                    if (TextUtils.isEmpty(ids)) {
                        ids.append(statuses.get(i).getValue());
                    } else {
                        ids.append(",");
                        ids.append(statuses.get(i).getValue());
                    }
                }
            }
            return !TextUtils.isEmpty(ids.toString()) ? ids.toString() : null;
        }
        return null;
    }

    /**
     * fetchEnquiries calls this with 1 for counsellors and caretakers, giving names, and with 2
     * for tutors, giving ids; any value other than 1 gives ids.
     */
    @Override
    public String joinSelectedNames(ArrayList<NameId> list, int returnType) {
        if (list != null && list.size() > 0) {
            StringBuilder ids = new StringBuilder("");
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    if (TextUtils.isEmpty(ids)) {
                        if(returnType == 1) {
                            ids.append(list.get(i).getName());
                        } else {
                            ids.append(list.get(i).getId());
                        }
                    } else {
                        if(returnType == 1) {
                            ids.append(",");
                            ids.append(list.get(i).getName());
                        } else {
                            ids.append(",");
                            ids.append(list.get(i).getId());
                        }
                    }
                }
            }
            return !TextUtils.isEmpty(ids.toString()) ? ids.toString() : null;
        }
        return null;
    }

    /**
     * Only paging and loading flags are reset; filter selections, dates and search text stay, so
     * the next fetchEnquiries starts at offset 0 with the same filters.
     */
    @Override
    public void resetFilters() {
        offset = 0;
        pageSize = 30;
        hasMore = false;
        loading = false;
    }

    @Override
    public String getSelectedFollowups() {
        if (followups != null && followups.size() > 0) {
            StringBuilder ids = new StringBuilder("");
            for (int i = 0; i < followups.size(); i++) {
                if (followups.get(i).isSelected()) {
                    if (TextUtils.isEmpty(ids)) {
                        ids.append(followups.get(i).getValue());
                    } else {
                        ids.append(",");
                        ids.append(followups.get(i).getValue());
                    }
                }
            }
            return !TextUtils.isEmpty(ids.toString()) ? ids.toString() : null;
        }
        return null;
    }

    /**
     * The tags here must match the ones the error handlers pass to onRetrofitError. The enquiry
     * retry reads back the tutor id that onEnquiriesError stored; the caretaker retry gets a null
     * bundle and needs only the tag.
     */
    @Override
    public void onRetry(Bundle bundle, String apiTag) {
        if (apiTag.equals("Get_Enquiries_API")) {
            fetchEnquiries(bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID"));
        } else if (apiTag.equals("API_GET_CARETAKER_TUTORS")) {
            fetchCaretakerTutors();
        }
    }

    /**
     * All filters are read when the request is built, not when it completes. Arguments are
     * positional, so the to-date comes before the from-date as written. The tutor id -1 is boxed
     * to null, and any other id is passed as is. The subscription is added to the shared
     * CompositeDisposable so it is disposed along with that container.
     */
    @Override
    public void fetchEnquiries(int tutorId) {

        // Each callback hides this loading indicator again, but only if the view is still
        // attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getEnquiries(getDataManager().getUserName(), pageSize, offset, getEnquiryTypeValue(), searchText, getSelectedFollowups(), getSelectedStatuses()
                        , (tutorId != -1 ? tutorId : null)
                        , getToDate()
                        , getFromDate()
                        , joinSelectedNames(counsellors, 1)
                        , getSelectedDatesString()
                        , joinSelectedNames(tutors,2)
                        , joinSelectedNames(caretakers,1))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(template -> onEnquiriesLoaded(template)
                        , throwable -> onEnquiriesError(tutorId, throwable)));
    }

    /**
     * A detached view returns early and leaves the loading flag as it was. Non-Retrofit errors
     * only clear loading and hide the indicator, with no retry path.
     */
    private void onEnquiriesError(int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        setLoading(false);
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        // Stored under the key onRetry reads, so a retry repeats the request with the same tutor
        // filter.
        bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId);
        if (throwable instanceof RetrofitException) {
            onRetrofitError((RetrofitException) throwable, bundle, "Get_Enquiries_API");
        }
    }

    /**
     * Paging example with pageSize 30 and offset 0: a page of 30 rows sets hasMore and moves
     * offset to 30; a following page of 12 rows clears hasMore and leaves offset at 30. Only full
     * pages advance offset.
     */
    private void onEnquiriesLoaded(EnquiryListModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        setLoading(false);
        if (response.getEnquiryModel().getEnquiries().size() < pageSize) {
            hasMore = false;
        } else {
            hasMore = true;
            offset = offset + response.getEnquiryModel().getEnquiries().size();
        }
        getMvpView().hideLoading();
        getMvpView().showEnquiries(response);
    }

    @Override
    public boolean hasMorePages() {
        return hasMore;
    }

    @Override
    public void fetchCaretakerTutors() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getCaretakerTutors(getDataManager().getUserName())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(getTutorsModel -> onCaretakerTutorsLoaded(getTutorsModel)
                        , throwable -> onCaretakerTutorsError(throwable)));
    }

    /**
     * Unlike the enquiry error path, the loading flag is left unchanged. A null bundle is passed
     * because the retry needs no arguments.
     */
    private void onCaretakerTutorsError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        if (throwable instanceof RetrofitException) {
            onRetrofitError((RetrofitException) throwable, null, "API_GET_CARETAKER_TUTORS");
        }
    }

    private void onCaretakerTutorsLoaded(GetTutorsModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        getMvpView().showCaretakerTutors(response);
    }

    @Override
    public boolean isLoading() {
        return this.loading;
    }

    @Override
    public String getFromDate() {
        return this.fromDate;
    }

    @Override
    public void setFromDate(String formDate) {
        this.fromDate = formDate;
    }

    @Override
    public String getToDate() {
        return this.toDate;
    }

    @Override
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public String formatDate(String formDate, String format) {
        return DateUtils3.INSTANCE.reformatDateTime(formDate, format);
    }

    /**
     * Parses the string ErrorLogger.formatCurrentDate returns for format, and the given date, with
     * the same format. The result is true only when the given date is strictly earlier than that
     * reference, so equal dates give false.
     */
    @Override
    public boolean isValidDateRange(String date, String format) {
        Date date1 = (DateUtils2.parseDate(ErrorLogger.formatCurrentDate(format), format));
        Date date2 = (DateUtils2.parseDate(date, format));
        return date2.before(date1);
    }

    /**
     * Returns getCachedCount2 only when getVersionCode equals the TUTOR role value. Otherwise it
     * returns -1, which fetchEnquiries sends as a null tutor.
     */
    @Override
    public int getTutorId() {
        if (getDataManager().getVersionCode() == AppConstants.UserRole.TUTOR.getValue()) {
            return getDataManager().getCachedCount2();
        } else {
            return -1;
        }
    }

    @Override
    public ArrayList<NameId> getCaretakers() {
        return caretakers;
    }

    /**
     * Uses the same joining rule as the statuses, but over selectedDates rather than dateOptions.
     */
    @Override
    public String getSelectedDatesString() {
        if (selectedDates != null && selectedDates.size() > 0) {
            StringBuilder ids = new StringBuilder("");
            for (int i = 0; i < selectedDates.size(); i++) {
                if (selectedDates.get(i).isSelected()) {
                    if (TextUtils.isEmpty(ids)) {
                        ids.append(selectedDates.get(i).getValue());
                    } else {
                        ids.append(",");
                        ids.append(selectedDates.get(i).getValue());
                    }
                }
            }
            return !TextUtils.isEmpty(ids.toString()) ? ids.toString() : null;
        }
        return null;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setCaretakers(ArrayList<NameId> caretakers) {
        this.caretakers = caretakers;
    }

    /**
     * Only stores the id through setUserType2; no request is started here.
     */
    @Override
    public void selectCaretakerTutor(int id) {
        getDataManager().setUserType2(id);
    }
}
