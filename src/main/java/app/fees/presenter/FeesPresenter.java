/*
 * Drives an upcoming-fees screen: it loads a fee summary, a paged list of upcoming fee
 * transactions and the batch list, and it sends instalment reminders, picking tutor or student
 * endpoints through isTutor(). Every request is subscribed on the io scheduler, observed on the ui
 * scheduler and added to the shared CompositeDisposable, and every callback returns at once if the
 * view is no longer attached. The summary and transactions requests each keep a loading flag, so
 * the shared loader hides only when both have finished. A failure passes handleError a Bundle of
 * the request arguments and an identifier, which retryFailedCall later uses to reissue the same
 * call.
 */
package app.fees.presenter;

import android.os.Bundle;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.payments.SendReminderModel;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;

import app.constants.AppConstants;
import app.constants.DateUtils2;
import app.data.DelegatingApiService;

import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class FeesPresenter<V extends FeesView> extends BasePresenter<V> implements FeesPresenterContract<V> {

    /**
     * Starts true, so the first page is treated as available before any response arrives; it is
     * updated only when a transactions response comes back.
     */
    public boolean hasMore = true;
    /**
     * Sent unchanged to every summary and transactions request, so setCaretakerId must be called
     * before fetching; until then the requests carry null.
     */
    public String caretakerId;
    /**
     * Paging cursor for transactions, sent with a fixed page size of 20. It grows only after a
     * full page, and resetOffset sets it back to 0 for a fresh list.
     */
    public int offset = 0;
    /**
     * Tracks the transactions request alone. It is separate from the view's
     * showLoading/hideLoading, which the other requests share.
     */
    public boolean loaderShown = false;
    /**
     * Together with summaryLoading, this lets hideLoaderIfIdle wait until both parallel requests
     * have finished.
     */
    public boolean transactionsLoading;
    public boolean summaryLoading;

    /** How many batches the batch filter got. */
    private int batchCount;

    @Inject
    public FeesPresenter(DelegatingApiService dataManager,
                         SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Compares names in lower case, so "beta" sorts after "Alpha". It is used only to order the
     * batch list before it is shown.
     */
    public static int comparator(BatchList batch1, BatchList batch2) {
        return batch1.getName().toLowerCase().compareTo(batch2.getName().toLowerCase());
    }

    @Override
    public int getTutorId() {
        // Non-tutors get -1, the same sentinel that the fetch methods turn into a null request
        // parameter.
        return isTutor() ? getDataManager().getCachedCount2() : -1;
    }

    @Override
    public boolean canFilterBatches() {
        return isStudent();
    }

    @Override
    public boolean isSingleBatch() {
        // True for both zero and one batches.
        return batchCount <= 1;
    }

    @Override
    public boolean isSearchByName() {
        return isTutor();
    }

    @Override
    public Double getTaxValue() {
        // Widens the data manager's getTextScale() to double and boxes it.
        return (double) getDataManager().getTextScale();
    }

    private void onBatchesLoaded(TotalBatchesModel totalBatchesModel) throws Exception {
        if (!this.isViewAttached()) {
            return;
        }

        getView().hideLoading();
        // Counts 0 when the model, its total-batches wrapper or the list is null, which makes
        // isSingleBatch true.
        batchCount = totalBatchesModel != null && totalBatchesModel.getTotalBatches() != null
                && totalBatchesModel.getTotalBatches().getBatchesList() != null
                ? totalBatchesModel.getTotalBatches().getBatchesList().size() : 0;

        if (totalBatchesModel != null
                && totalBatchesModel.getTotalBatches() != null
                && totalBatchesModel.getTotalBatches().getBatchesList() != null) {
            // Sorts the list in place, so the view receives the same list object, already ordered
            // by name.
            Collections.sort(totalBatchesModel.getTotalBatches().getBatchesList(), (batch1, batch2) -> comparator(batch1, batch2));
            getView().showBatches(totalBatchesModel.getTotalBatches().getBatchesList());
        }

    }

    private void onBatchesError(Throwable throwable) throws Exception {
        if (!this.isViewAttached()) {
            return;
        }
        getView().hideLoading();

    }

    /**
     * If the view has detached, the early return leaves summaryLoading at true.
     */
    private void onSummaryLoaded(UpcomingSummaryModel upcomingSummaryModel) throws Exception {
        if (!this.isViewAttached()) {
            return;
        }

        getView().showUpcomingSummary(upcomingSummaryModel);
        summaryLoading = false;
        // Uses the shared check rather than hiding the loader directly, because the transactions
        // request may still be running.
        hideLoaderIfIdle();
    }

    /**
     * The arguments are kept only so the request can be rebuilt. For students, tutorId and
     * batchIds are not sent, but they are still stored for the retry.
     */
    private void onSummaryError(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds, Throwable throwable) throws Exception {
        if (!this.isViewAttached()) {
            return;
        }
        summaryLoading = false;
        hideLoaderIfIdle();
        Bundle arg = new Bundle();
        arg.putString("PARAM_START_DATE", startDate);
        arg.putString("PARAM_END_DATE", endDate);
        arg.putInt("CARETAKER_TUTOR_ID", tutorId);
        arg.putSerializable("SELECTED_BATCH_IDS", batchIds);
        // The identifier must match a case in retryFailedCall, and the Bundle keys must match the
        // ones read there.
        handleError((RetrofitException) throwable, arg, "API_SUMMARY");
    }

    private void onTransactionsLoaded(FeeTransactionModel feeTransactionModel) throws Exception {
        if (!this.isViewAttached()) {
            return;
        }


        // A page shorter than 20 means the list has ended. For example, from offset 0 a response
        // of 20 items moves offset to 20 and keeps hasMore true; a following response of 7 items
        // sets hasMore false and leaves offset at 20.
        if (feeTransactionModel.getTransactionList().size() < 20) {
            setHasMore(false);
        } else {
            setHasMore(true);
            offset = offset + 20;
        }
        transactionsLoading = false;
        hideLoaderIfIdle();
        // Cleared here as well as in onTransactionsError, so the flag never stays set after a
        // response.
        setLoaderShown(false);
        getView().showTransactions(feeTransactionModel.getTransactionList());
    }

    private void onTransactionsError(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds, Throwable throwable) throws Exception {
        if (!this.isViewAttached()) {
            return;
        }
        transactionsLoading = false;
        hideLoaderIfIdle();
        // Offset is not advanced on failure, so a retry asks again for the same page.
        setLoaderShown(false);
        Bundle arg = new Bundle();
        arg.putString("PARAM_START_DATE", startDate);
        arg.putString("PARAM_END_DATE", endDate);
        arg.putInt("CARETAKER_TUTOR_ID", tutorId);
        arg.putSerializable("SELECTED_BATCH_IDS", batchIds);
        handleError((RetrofitException) throwable, arg, "API_TRANSACTIONS");
    }

    private void onReminderSent(SendReminderModel sendReminderModel) throws Exception {
        if (!this.isViewAttached()) {
            return;
        }

        getView().showToast(ValmeraApplication.context.getString(R.string.reminder_sent_successfully));
        getView().hideLoading();

    }

    /**
     * The reminder request has no loading flag of its own, so the loader is hidden directly
     * instead of through hideLoaderIfIdle.
     */
    private void onReminderError(int runId, int durationId, int tutorId, Throwable throwable) throws Exception {
        if (!this.isViewAttached()) {
            return;
        }

        getView().hideLoading();

        Bundle arg = new Bundle();
        arg.putInt("PARAM_RECORD_ID", runId);
        arg.putInt("PARAM_INSTALLMENT_ID", durationId);
        arg.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, arg, "API_REMINDER");
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void fetchSummary(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds) {
        summaryLoading = true;
        getView().showLoading();
        // Tutors send tutorId (or null when it is -1) and the batch ids joined by
        // DateUtils2.joinIds. Students send getMaxRetries() in that slot (or null when it returns
        // -1) and no batch ids.
        getCompositeDisposable().add(isTutor() ?
                getDataManager().getFeeSummaryUpcoming(getDataManager().getAccessToken(), caretakerId, startDate, endDate, tutorId != -1 ? tutorId : null, DateUtils2.joinIds(batchIds)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                        .subscribe(upcomingSummaryModel -> onSummaryLoaded(upcomingSummaryModel), throwable -> onSummaryError(startDate, endDate, tutorId, batchIds, (Throwable) throwable)) :
                getDataManager().getUpcomingFeeSummary(getDataManager().getAccessToken(), caretakerId, startDate, endDate, getDataManager().getMaxRetries() != -1 ? getDataManager().getMaxRetries() : null).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                        .subscribe(upcomingSummaryModel -> onSummaryLoaded(upcomingSummaryModel), throwable -> onSummaryError(startDate, endDate, tutorId, batchIds, (Throwable) throwable)));
    }

    // Hides the loader only once neither the summary nor the transactions request is pending.
    public final void hideLoaderIfIdle() {
        if (!transactionsLoading && !summaryLoading) {
            getView().hideLoading();
        }
    }

    @Override
    public void fetchTransactions(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds) {
        // The flag is set before the request starts, so a fast summary response cannot hide the
        // loader while this request is still pending.
        transactionsLoading = true;
        getView().showLoading();
        setLoaderShown(true);
        // The current offset and the fixed page size of 20 are read when the request is built, so
        // a call made before the previous page returns asks for the same offset again.
        getCompositeDisposable().add(isTutor() ?
                getDataManager().getFeeTransactionsByBatch(getDataManager().getAccessToken(), AppConstants.FeeStatus.UPCOMING.getValue(), caretakerId, 20, offset, startDate, endDate, tutorId != -1 ? tutorId : null, DateUtils2.joinIds(batchIds)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                        .subscribe(feeTransactionModel -> onTransactionsLoaded(feeTransactionModel), throwable -> onTransactionsError(startDate, endDate, tutorId, batchIds, (Throwable) throwable)) :
                getDataManager().getStudentFeeTransactions(getDataManager().getAccessToken(), AppConstants.FeeStatus.UPCOMING.getValue(), caretakerId, 20, offset, startDate, endDate, getDataManager().getMaxRetries() != -1 ? getDataManager().getMaxRetries() : null).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                        .subscribe(feeTransactionModel -> onTransactionsLoaded(feeTransactionModel), throwable -> onTransactionsError(startDate, endDate, tutorId, batchIds, (Throwable) throwable)));
    }

    @Override
    public void retryFailedCall(Bundle metaData, String identifier) {
        // Any identifier other than the three listed does nothing.
        switch (identifier) {
            case "API_TRANSACTIONS":
                // The batch-id set is read back with an unchecked cast from the Serializable that
                // onTransactionsError stored.
                fetchTransactions(metaData.getString("PARAM_START_DATE"), metaData.getString("PARAM_END_DATE"), metaData.getInt("CARETAKER_TUTOR_ID"), (HashSet<Integer>) metaData.getSerializable("SELECTED_BATCH_IDS"));
                break;
            case "API_SUMMARY":
                fetchSummary(metaData.getString("PARAM_START_DATE"), metaData.getString("PARAM_END_DATE"), metaData.getInt("CARETAKER_TUTOR_ID"), (HashSet<Integer>) metaData.getSerializable("SELECTED_BATCH_IDS"));
                break;
            case "API_REMINDER":
                sendReminder(metaData.getInt("PARAM_RECORD_ID"), metaData.getInt("PARAM_INSTALLMENT_ID"), metaData.getInt("CARETAKER_TUTOR_ID"));
                break;
        }
    }

    @Override
    public boolean isHasMore() {
        return this.hasMore;
    }

    @Override
    public boolean isLoaderShown() {
        return loaderShown;
    }

    public void setLoaderShown(boolean loaderShown) {
        this.loaderShown = loaderShown;
    }

    @Override
    public void resetOffset() {
        offset = 0;
    }

    @Override
    public void setCaretakerId(String caretakerId) {
        this.caretakerId = caretakerId;
    }

    @Override
    public void sendReminder(int runId, int durationId, int tutorId) {
        getView().showLoading();
        // A tutorId of -1 is sent as null.
        getCompositeDisposable().add(getDataManager().getInstalmentReminder(getDataManager().getAccessToken(), runId, durationId, tutorId == -1 ? null : tutorId).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(sendReminderModel -> onReminderSent(sendReminderModel), throwable -> onReminderError(runId, durationId, tutorId, throwable)));
    }

    @Override
    public void fetchBatches(int tutorId) {
        getView().showLoading();
        // A tutorId of -1 is sent as null, otherwise as its decimal string; the third argument is
        // always null.
        getCompositeDisposable().add(getDataManager().getTotalBatches(getDataManager().getAccessToken(), tutorId == -1 ? null : String.valueOf(tutorId), null).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(totalBatchesModel -> onBatchesLoaded(totalBatchesModel), throwable -> onBatchesError(throwable)));
    }
}
