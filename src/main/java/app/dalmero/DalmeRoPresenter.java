/*
 * Presenter of DalmeRoFragment. The fragment calls resetPaging, fetchTransactions and
 * fetchPaidSummary on reload, and hasMorePages with fetchPaidSummary on scroll; it calls neither
 * searchTransactions nor setSelectedFilter.
 */
package app.dalmero;

import java.util.HashSet;

import app.mvp.MvpPresenter;

/**
 * Presenter contract of the paid fees list: paging, search, tutor filter, summary and transactions.
 */
public interface DalmeRoPresenter<V extends DalmeRoView> extends MvpPresenter<V> {
    boolean hasMorePages();

    void resetPaging();

    void searchTransactions(String name);

    void setSelectedFilter(int tutorId);

    void fetchPaidSummary(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds);

    void fetchTransactions(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds);
}
