/*
 * Loads unpaid fee transactions, the unpaid summary and the batch list for a FeeTransactionsView,
 * and sends installment reminders. Each is an RxJava request subscribed on the io scheduler and
 * observed on the ui scheduler. Transactions are paged in steps of 20 through pageOffset and
 * hasMore. The flags unpaidLoading and summaryLoading let finishLoadingIfIdle hide the shared
 * loading indicator only after both of those requests have ended. A failed request packs its
 * arguments into a Bundle under a tag for handleError, and onRetry reads the same keys back to
 * repeat the call.
 */
package fee.ui;

import android.os.Bundle;

import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.payments.SendReminderModel;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;

import app.constants.AppConstants;
import app.constants.DateUtils2;
import app.data.DelegatingApiService;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

public class PaymentsPresenter<V extends FeeTransactionsView> extends BasePresenter<V> implements FeePresenter<V> {

    /**
     * The offset sent with the next transactions request. It grows by 20 after each full page and
     * returns to 0 only through resetPage.
     */
    public int pageOffset = 0;
    /**
     * Becomes false once a page comes back with fewer than 20 entries.
     */
    public boolean hasMore = true;
    /**
     * Exposed through isTransactionsLoading. loadTransactions sets it, and either of its callbacks
     * clears it.
     */
    public boolean transactionsLoading = false;

    /**
     * Paired with summaryLoading in finishLoadingIfIdle. It stays true from loadTransactions until
     * that request's success or error callback runs.
     */
    public boolean unpaidLoading;

    public boolean summaryLoading;

    /**
     * Sent with both the transactions and the summary requests. It stays null until setAuthToken
     * is called.
     */
    public String authToken;

    /** Set when the batch filter's batches come back empty. */
    private boolean noBatches;

    @Inject
    public PaymentsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getUserId() {
        return isTutor() ? getDataManager().getCachedCount2() : -1;
    }

    @Override
    public boolean isStudentRole() {
        return isStudent();
    }

    @Override
    public boolean hasNoBatches() {
        return noBatches;
    }

    @Override
    public boolean isSearchByNameEnabled() {
        return isTutor();
    }

    @Override
    public Double getTaxValue() {
        return (double) getDataManager().getTextScale();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void loadTransactions(final String startDate, final String endDate, final int caretakerTutorId, final HashSet<Integer> selectedBatchIds) {
        // Set before the request so finishLoadingIfIdle keeps the indicator up while this call is
        // pending, even if the summary finishes first.
        unpaidLoading = true;
        getView().showLoading();
        setTransactionsLoading(true);
        Observable<FeeTransactionModel> observable;
        // Only the batch-filter request uses the caretakerTutorId argument and the joined batch
        // ids; the other request takes the caretaker id from the data manager. In both, -1 is sent
        // as null.
        if (isBatchFilterEnabled()) {
            observable = getDataManager().getFeeTransactionsByBatch(getDataManager().getAccessToken(),
                    AppConstants.FeeStatus.UNPAID.getValue(),
                    authToken,
                    20,
                    pageOffset,
                    startDate, endDate,
                    caretakerTutorId == -1 ? null : caretakerTutorId,
                    DateUtils2.joinIds(selectedBatchIds));
        } else {
            observable = getDataManager().getStudentFeeTransactions(getDataManager().getAccessToken(),
                    AppConstants.FeeStatus.UNPAID.getValue(),
                    authToken,
                    20,
                    pageOffset,
                    startDate, endDate,
                    getDataManager().getCaretakerTutorId() == -1 ? null : getDataManager().getCaretakerTutorId());
        }

        // The subscription is kept in the shared CompositeDisposable, so disposing that container
        // cancels the request and its callbacks.
        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onTransactionsLoaded,
                        throwable -> onTransactionsError(startDate, endDate, caretakerTutorId, selectedBatchIds, throwable)));
    }

    /**
     * Clears unpaidLoading before finishLoadingIfIdle, so the indicator can go if the summary has
     * already finished. The Bundle keys are the ones onRetry reads for API_TRANSACTIONS. An error
     * that is not a RetrofitException only ends the loading state.
     */
    private void onTransactionsError(String startDate, String endDate, int caretakerTutorId, HashSet<Integer> selectedBatchIds, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        unpaidLoading = false;
        finishLoadingIfIdle();
        setTransactionsLoading(false);
        Bundle data = new Bundle();
        data.putString("PARAM_START_DATE", startDate);
        data.putString("PARAM_END_DATE", endDate);
        data.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
        data.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, data, "API_TRANSACTIONS");
        }
    }

    private void onTransactionsLoaded(FeeTransactionModel feeTransactionModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        // Example: a page of 20 at offset 40 sets hasMore and moves the offset to 60, while a page
        // of 7 sets hasMore to false and leaves the offset at 40. A last page of exactly 20
        // therefore needs one more, empty request before hasMore turns false.
        if (feeTransactionModel.getTransactionList().size() < 20) {
            setHasMore(false);
        } else {
            setHasMore(true);
            pageOffset += 20;
        }
        unpaidLoading = false;
        finishLoadingIfIdle();
        setTransactionsLoading(false);
        // Only the newly fetched page is passed to the view; the presenter keeps no accumulated
        // list.
        getView().showTransactions(feeTransactionModel.getTransactionList());
    }

    @Override
    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public void resetPage() {
        // Resets only the offset; hasMore keeps its last value until the next page arrives.
        pageOffset = 0;
    }

    @Override
    public boolean isTransactionsLoading() {
        return transactionsLoading;
    }

    public void setTransactionsLoading(boolean transactionsLoading) {
        this.transactionsLoading = transactionsLoading;
    }

    @Override
    public void onRetry(Bundle data, String tag) {
        // The tags and keys match those the error callbacks put into their Bundles, and an unknown
        // tag does nothing. tag must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (tag) {
            case "API_TRANSACTIONS":
                loadTransactions(data.getString("PARAM_START_DATE"),
                        data.getString("PARAM_END_DATE"),
                        data.getInt("CARETAKER_TUTOR_ID"),
                        (HashSet<Integer>) data.getSerializable("SELECTED_BATCH_IDS"));
                break;
            case "API_SUMMARY":
                loadSummary(data.getString("PARAM_START_DATE"),
                        data.getString("PARAM_END_DATE"),
                        data.getInt("CARETAKER_TUTOR_ID"),
                        (HashSet<Integer>) data.getSerializable("SELECTED_BATCH_IDS"));
                break;
            case "API_REMINDER":
                sendReminder(data.getInt("PARAM_RECORD_ID"),
                        data.getInt("PARAM_INSTALLMENT_ID"),
                        data.getInt("CARETAKER_TUTOR_ID"));
                break;
        }
    }

    @Override
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public void sendReminder(final int recordId, final int installmentId, final int caretakerTutorId) {
        // Unlike the transactions and summary calls, this one leaves the loading flags alone, and
        // its callbacks call hideLoading directly. A caretaker id of -1 is sent as null.
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().getInstalmentReminder(getDataManager().getAccessToken(), recordId, installmentId,
                caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onReminderSent,
                        throwable -> onReminderError(recordId, installmentId, caretakerTutorId, throwable)));
    }

    private void onReminderError(int recordId, int installmentId, int caretakerTutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle data = new Bundle();
        data.putInt("PARAM_RECORD_ID", recordId);
        data.putInt("PARAM_INSTALLMENT_ID", installmentId);
        data.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, data, "API_REMINDER");
        }
    }

    private void onReminderSent(SendReminderModel sendReminderModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().showToast(R.string.reminder_sent_successfully_double_exclamation);
        getView().hideLoading();
    }

    @Override
    public void loadBatches(int caretakerTutorId) {
        getView().showLoading();
        // A caretaker id of -1 is sent as null, and any other id is sent as a string. The last
        // argument is always null here.
        getCompositeDisposable().add(getDataManager().getTotalBatches(getDataManager().getAccessToken(),
                caretakerTutorId == -1 ? null : String.valueOf(caretakerTutorId),
                null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onBatchesLoaded, this::onBatchesError));
    }

    /**
     * Only hides the loading indicator. noBatches keeps its previous value, and no retry Bundle is
     * built.
     */
    private void onBatchesError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
    }

    private void onBatchesLoaded(TotalBatchesModel totalBatchesModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // True when any level of the response is missing or the list is empty. An empty list still
        // gives true, yet it is sorted and passed to showBatches below.
        noBatches = totalBatchesModel == null || totalBatchesModel.getTotalBatches() == null
                || totalBatchesModel.getTotalBatches().getBatchesList() == null
                || totalBatchesModel.getTotalBatches().getBatchesList().isEmpty();
        if (totalBatchesModel != null && totalBatchesModel.getTotalBatches() != null && totalBatchesModel.getTotalBatches().getBatchesList() != null) {
            // Sorts the response list in place by lower-cased name, so "beta" and "Alpha" end up
            // as Alpha, then beta.
            Collections.sort(totalBatchesModel.getTotalBatches().getBatchesList(), (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
            getView().showBatches(totalBatchesModel.getTotalBatches().getBatchesList());
        }
    }

    @Override
    public void loadSummary(final String startDate, final String endDate, final int caretakerTutorId, final HashSet<Integer> selectedBatchIds) {
        // Set before the request so the indicator stays up until this call reports back, even if
        // transactions finish first.
        summaryLoading = true;
        getView().showLoading();
        Observable<UnpaidSummaryModel> summaryModelObservable;
        // Follows the same branch rule as loadTransactions: only the batch-filter request sends
        // the caretakerTutorId argument and the batch ids.
        if (isBatchFilterEnabled()) {
            summaryModelObservable = getDataManager().getUnpaidSummaryByBatch(
                    getDataManager().getAccessToken(),
                    authToken,
                    startDate, endDate,
                    caretakerTutorId == -1 ? null : caretakerTutorId,
                    DateUtils2.joinIds(selectedBatchIds));
        } else {
            summaryModelObservable = getDataManager().getUnpaidFeeSummary(
                    getDataManager().getAccessToken(),
                    authToken,
                    startDate, endDate,
                    getDataManager().getCaretakerTutorId() == -1 ? null : getDataManager().getCaretakerTutorId());
        }

        getCompositeDisposable().add(summaryModelObservable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onSummaryLoaded, throwable -> onSummaryError(startDate, endDate, caretakerTutorId, selectedBatchIds, throwable)));
    }

    /**
     * Clears only summaryLoading. The Bundle carries the same four keys as the transactions retry,
     * under the API_SUMMARY tag.
     */
    private void onSummaryError(String startDate, String endDate, int caretakerTutorId, HashSet<Integer> selectedBatchIds, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        summaryLoading = false;
        finishLoadingIfIdle();
        Bundle data = new Bundle();
        data.putString("PARAM_START_DATE", startDate);
        data.putString("PARAM_END_DATE", endDate);
        data.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
        data.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, data, "API_SUMMARY");
        }
    }

    private void onSummaryLoaded(UnpaidSummaryModel unpaidSummaryModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        // The summary is shown before the flag is cleared, so the indicator is hidden only once
        // the view has the data.
        getView().showUnpaidSummary(unpaidSummaryModel);
        summaryLoading = false;
        finishLoadingIfIdle();
    }

    /**
     * Example: with both requests pending, the summary returns first and clears summaryLoading,
     * but unpaidLoading is still true, so the indicator stays. When the transactions return, both
     * flags are false and hideLoading runs.
     */
    public final void finishLoadingIfIdle() {
        if (!unpaidLoading) {
            if (!summaryLoading) {
                getView().hideLoading();
            }
        }
    }
}
