/*
 * Presenter for the paid fee screen. It loads a page of paid transactions, a paid summary and the
 * batch list for a tutor filter, each on the io scheduler, and handles the results on the ui
 * scheduler. fetchPaidSummary requests transactions, 20 per page starting at offset, and
 * fetchTransactions requests the summary. Both requests share one progress dialog, tracked by
 * transactionsLoading and summaryLoading, which finishLoadingIfIdle closes once both flags are
 * false. A failure carrying a RetrofitException goes to handleError with a Bundle of the request
 * arguments and an api tag, and onRetry reads that Bundle back to repeat the same call.
 */
package app.dalmero;

import android.os.Bundle;

import app.constants.AppConstants;
import app.constants.DateUtils2;
import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

public class FeeTransactionPresenter<V extends DalmeRoView> extends BasePresenter<V>
        implements DalmeRoPresenter<V> {

    /**
     * Start position of the next transactions page. It grows by 20 after each full page and goes
     * back to 0 only through resetPaging.
     */
    public int offset = 0;
    public boolean transactionsLoading;
    public boolean summaryLoading;
    public String searchQuery;
    /**
     * Starts true and becomes false once a page comes back with fewer than 20 rows.
     */
    public boolean hasMore = true;
    /**
     * True from the start of a transactions request until its response or error is handled.
     * isLoading reports this value.
     */
    public boolean loadingMore = false;

    @Inject
    public FeeTransactionPresenter(DelegatingApiService dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean hasMorePages() {
        return hasMore;
    }


    @Override
    public boolean isLoading() {
        return loadingMore;
    }

    /**
     * Repeats the request that failed. Tag API_SUMMARY comes from onSummaryError and reruns
     * fetchTransactions; tag API_TRANSACTIONS comes from onTransactionsError and reruns
     * fetchPaidSummary. Both reruns use the dates, tutor id and batch ids stored in the bundle,
     * and any other tag does nothing.
     */
    @Override
    public void onRetry(Bundle values, String apiTag) {
        if (apiTag.equals("API_SUMMARY"))
            fetchTransactions(values.getString("PARAM_START_DATE"),
                    values.getString("PARAM_END_DATE"),
                    values.getInt("CARETAKER_TUTOR_ID"),
                    (HashSet<Integer>) values.getSerializable("SELECTED_BATCH_IDS"));

        else if (apiTag.equals("API_TRANSACTIONS")) {
            fetchPaidSummary(values.getString("PARAM_START_DATE"),
                    values.getString("PARAM_END_DATE"),
                    values.getInt("CARETAKER_TUTOR_ID"),
                    (HashSet<Integer>) values.getSerializable("SELECTED_BATCH_IDS"));
        }
    }

    /**
     * Resets only the offset. hasMore keeps its last value until the next transactions response
     * sets it.
     */
    @Override
    public void resetPaging() {
        offset = 0;
    }

    /**
     * Only stores the query and fetches nothing. The next summary or transactions request sends
     * it.
     */
    @Override
    public void searchTransactions(String name) {
        this.searchQuery = name;
    }

    /**
     * Loads the batches for tutorId, sending -1 as null. This request opens and closes the
     * progress dialog itself and never touches the two loading flags, so it does not wait on them.
     */
    @Override
    public void setSelectedFilter(int tutorId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(
                getDataManager().getTotalBatches(
                        getDataManager().getUserName(),
                        tutorId == -1 ? null : String.valueOf(tutorId),
                        null)
                        .
                        subscribeOn(getSchedulerProvider().io())
                        .
                        observeOn(getSchedulerProvider().ui())
                        .
                        subscribe(allBatchesModel -> onBatchesLoaded(allBatchesModel),
                                throwable -> onBatchesError(throwable)));
    }

    /**
     * Closes the dialog and stops if the model, its totals or its list is null. Otherwise it sorts
     * the list in place by name, ignoring case, so for example "beta", "Alpha" becomes "Alpha",
     * "beta", and then shows it.
     */
    private void onBatchesLoaded(TotalBatchesModel allBatchesModel) throws Exception {

        // Every callback returns early once the view is detached, so no view method runs after
        // that. The loading flags then stay as they were.
        if (!isViewAttached())
            return;

        getMvpView().dismissProgressDialog();

        if (allBatchesModel == null || allBatchesModel.getTotalBatches() == null ||
                allBatchesModel.getTotalBatches().getBatchesList() == null)
            return;

        Collections.sort(allBatchesModel.getTotalBatches().getBatchesList(),
                (batch1, batch2) -> batch1.getName().toLowerCase().compareTo(batch2.getName().toLowerCase()));
        getMvpView().showBatches(allBatchesModel.getTotalBatches().getBatchesList());
    }

    /**
     * Batch errors only close the dialog, and no retry bundle is built for them.
     */
    private void onBatchesError(Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().dismissProgressDialog();
    }

    /**
     * Requests one page of paid transactions. When canFilterByTutor() is true it uses the
     * tutor-filtered call with the batch ids joined by DateUtils2.joinIds. Otherwise it uses the
     * student call with getMaxRetries, sent as null when that value is -1. A tutorId of -1 is also
     * sent as null.
     */
    @Override
    public void fetchPaidSummary(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds) {
        transactionsLoading = true;
        getMvpView().showProgressDialog();
        setLoadingMore(true);

        Observable<FeeTransactionModel> feeSummaryModel;

        if (canFilterByTutor())
            feeSummaryModel = getDataManager().getFeeTransactionsByBatch(
                    getDataManager().getUserName(),
                    AppConstants.FeeStatus.PAID.getValue(),
                    searchQuery,
                    20,
                    offset,
                    startDate,
                    endDate,
                    tutorId != -1 ? tutorId :  null,
                    DateUtils2.joinIds(selectedBatchIds));
        else
            feeSummaryModel = getDataManager().getStudentFeeTransactions(
                    getDataManager().getUserName(),
                    AppConstants.FeeStatus.PAID.getValue(),
                    searchQuery,
                    20,
                    offset,
                    startDate,
                    endDate,
                    getDataManager().getMaxRetries() != -1 ? getDataManager().getMaxRetries() : null);

        // The error lambda captures the request arguments, so a failure can be retried with the
        // same dates, tutor and batches.
        getCompositeDisposable().add(
                feeSummaryModel
                        .
                        subscribeOn(getSchedulerProvider().io())
                        .
                        observeOn(getSchedulerProvider().ui())
                        .
                        subscribe(paidModel -> onTransactionsLoaded(paidModel),
                                throwable -> onTransactionsError(startDate, endDate, tutorId, selectedBatchIds, throwable)));

    }

    private void onTransactionsLoaded(FeeTransactionModel paidModel) throws Exception {
        if (!isViewAttached())
            return;

        // A short page ends paging and a full page moves the offset forward. For example, offset 0
        // returning 20 rows gives offset 20 and hasMore true; a following page of 7 rows then sets
        // hasMore false and leaves offset at 20.
        if (paidModel.getTransactionList().size() < 20)
            setHasMore(false);
        else {
            setHasMore(true);
            this.offset += 20;
        }


        // Clears this request's flag before the check, so the dialog closes here only if the
        // summary request has also finished.
        transactionsLoading = false;
        finishLoadingIfIdle();
        setLoadingMore(false);

        getMvpView().showFeeTransactions(paidModel.getTransactionList());
    }

    /**
     * Clears the loading state the same way as the success path, then stores the arguments under
     * the keys onRetry reads. Only a RetrofitException reaches handleError, under tag
     * API_TRANSACTIONS; any other error just ends loading.
     */
    private void onTransactionsError(String startDate,
                                     String endDate,
                                     int tutorId,
                                     HashSet<Integer> selectedBatchIds,
                                     Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;

        transactionsLoading = false;
        finishLoadingIfIdle();
        setLoadingMore(false);

        Bundle bundle = new Bundle();
        bundle.putString("PARAM_START_DATE", startDate);
        bundle.putString("PARAM_END_DATE", endDate);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        bundle.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);

        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, bundle, "API_TRANSACTIONS");
    }

    /**
     * Requests the paid summary with the same tutor, batch and getMaxRetries choices as the
     * transactions request, but with no paging. It leaves loadingMore unchanged.
     */
    @Override
    public void fetchTransactions(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds) {

        summaryLoading = true;
        getMvpView().showProgressDialog();

        Observable<PaidSummaryModel> paidSummaryModelObservable;

        if (canFilterByTutor())
            paidSummaryModelObservable = getDataManager().getPaidSummaryByTutor(
                    getDataManager().getUserName(),
                    searchQuery,
                    startDate,
                    endDate,
                    tutorId != -1 ? tutorId :  null,
                    DateUtils2.joinIds(selectedBatchIds));
        else
            paidSummaryModelObservable = getDataManager().getPaidFeeSummary(
                    getDataManager().getUserName(),
                    searchQuery,
                    startDate,
                    endDate,
                    getDataManager().getMaxRetries() != -1 ? getDataManager().getMaxRetries() : null);

        getCompositeDisposable().add(
                paidSummaryModelObservable
                        .
                        subscribeOn(getSchedulerProvider().io())
                        .
                        observeOn(getSchedulerProvider().ui())
                        .
                        subscribe(paidSummaryModel -> onSummaryLoaded(paidSummaryModel),
                                throwable -> onSummaryError(startDate, endDate, tutorId, selectedBatchIds, throwable)));

    }

    /**
     * Shows the summary before clearing summaryLoading. The dialog therefore closes only after the
     * view has the data and the transactions request has also finished.
     */
    private void onSummaryLoaded(PaidSummaryModel paidSummaryModel) throws Exception {
        if (!isViewAttached())
            return;

        getMvpView().showPaidSummary(paidSummaryModel);
        summaryLoading = false;
        finishLoadingIfIdle();
    }

    /**
     * Mirrors onTransactionsError for the summary, using the same bundle keys and the tag
     * API_SUMMARY.
     */
    private void onSummaryError(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds,
                                Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;

        summaryLoading = false;
        finishLoadingIfIdle();

        Bundle bundle = new Bundle();
        bundle.putString("PARAM_START_DATE", startDate);
        bundle.putString("PARAM_END_DATE", endDate);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        bundle.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);

        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, bundle, "API_SUMMARY");

    }

    // The progress dialog is shared by the summary and transactions requests; hide it once both are done.
    public final void finishLoadingIfIdle() {
        if (!transactionsLoading && !summaryLoading) {
            getMvpView().dismissProgressDialog();
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

}
