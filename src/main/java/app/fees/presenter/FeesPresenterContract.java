/*
 * Declares what the fees list screen asks of its presenter. Summary and transaction fetches take
 * the same date range, tutor and batch filter. Paging state, retry and reminders go through the
 * same presenter.
 */
package app.fees.presenter;

import android.os.Bundle;

import java.util.HashSet;

import app.mvp.MvpPresenter;

/**
 * Presenter contract of the unpaid and upcoming fees list.
 */
public interface FeesPresenterContract<V extends FeesView> extends MvpPresenter<V> {
    /**
     * batchIds is a set, so a batch listed twice filters once.
     */
    void fetchSummary(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds);

    void fetchTransactions(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds);

    void retryFailedCall(Bundle metaData, String identifier);

    boolean isHasMore();

    boolean isLoaderShown();

    void resetOffset();

    void setCaretakerId(String caretakerId);

    void sendReminder(int runId, int durationId, int tutorId);

    void fetchBatches(int tutorId);

    /** The tutor whose fees are listed: the signed-in tutor, -1 for anyone else. */
    int getTutorId();

    /** True when the batch filter does not apply: a student's own fees. */
    boolean canFilterBatches();

    boolean isSingleBatch();

    boolean isSearchByName();

    /** The organization's tax, added to each fee's amount. */
    Double getTaxValue();
}
