/*
 * Declares the view contract a presenter calls to display fee transactions, a paid-fee summary and
 * lists of batches, on top of the base MVP view.
 */
package app.dalmero

import app.mvp.MvpView
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel

import java.util.ArrayList

interface DalmeRoView : MvpView {

    fun showFeeTransactions(transactions: ArrayList<FeeTransaction>)
    fun showPaidSummary(model: PaidSummaryModel)
    fun showBatches(batches:List<BatchList>)
}
