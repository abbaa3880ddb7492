/*
 * View callbacks through which fee data arrives: an upcoming summary, a list of fee transactions
 * and a list of batches, each delivered separately.
 */
package app.fees.presenter

import app.mvp.MvpView
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel

interface FeesView : MvpView {

    fun showUpcomingSummary(upcomingSummary: UpcomingSummaryModel)

    fun showTransactions(transactions: ArrayList<FeeTransaction>)

    fun showBatches(batches: List<BatchList>)
}
