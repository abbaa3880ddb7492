/*
 * Contract of the unpaid fees presenter. Each load takes a date range, a caretaker tutor id and
 * the selected batch ids, and the results go to the FeeTransactionsView.
 */
package fee.ui;

import java.util.HashSet;

import app.mvp.MvpPresenter;

/**
 * Presenter contract of the unpaid fees list: transactions, batches, summary and reminders.
 */
public interface FeePresenter<V extends FeeTransactionsView> extends MvpPresenter<V> {
    void loadTransactions(String startDate, String endDate, int caretakerTutorId, HashSet<Integer> selectedBatchIds);

    /**
     * Together with resetPage and isTransactionsLoading, this lets the list request transactions
     * page by page.
     */
    boolean isHasMore();

    void resetPage();

    boolean isTransactionsLoading();

    void setAuthToken(String authToken);

    /**
     * Identifies the fee record and its installment, both as int ids.
     */
    void sendReminder(int recordId, int installmentId, int caretakerTutorId);

    void loadBatches(int caretakerTutorId);

    /**
     * Takes the same filters as loadTransactions, so the summary can cover the same records as the
     * list.
     */
    void loadSummary(String startDate, String endDate, int caretakerTutorId, HashSet<Integer> selectedBatchIds);

    /** The tutor whose fees are listed: the signed-in tutor, -1 for anyone else. */
    int getUserId();

    boolean isStudentRole();

    /** True once the batch filter's batches came back empty. */
    boolean hasNoBatches();

    boolean isSearchByNameEnabled();

    /** The organization's tax, added to each fee's amount. */
    Double getTaxValue();
}
