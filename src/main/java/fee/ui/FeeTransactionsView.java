/*
 * The calls the unpaid fees list implements: one for the summary, one for a page of transactions,
 * and one for the batches the filter shows.
 */
package fee.ui;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;

import java.util.ArrayList;
import java.util.List;

import app.mvp.MvpView;

/**
 * The unpaid fees list as PaymentsPresenter reports to it.
 */
public interface FeeTransactionsView extends MvpView {
    void showUnpaidSummary(UnpaidSummaryModel model);

    void showTransactions(ArrayList<FeeTransaction> feeTransactions);

    /**
     * Accepts a list of any BatchList subtype, not only BatchList itself.
     */
    void showBatches(List<? extends BatchList> batchList);
}
