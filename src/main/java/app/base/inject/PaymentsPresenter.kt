/*
 * Declares the presenter contract for the payments screen: fee status and summary counts, tax
 * value, viewer role and access checks, tab category, and starting the EzPay flow for an
 * instalment id.
 */
package app.base.inject

import app.mvp.MvpPresenter

interface PaymentsPresenter<V : PaymentsView> : MvpPresenter<V> {
    fun showFeeStatus(unpaidInstalments: Int?, amountToPay: Int?)
    fun showSummaryCounts(dueInstalments: Int, upcomingInstalments: Int, paidInstalments: Int)
    override fun getTaxValue(): Double?
    fun isTutorView(): Boolean
    override fun isStudentView(): Boolean
    fun getTabCategory(): Int
    fun startEzPayFlow(instalmentId: Int)
    fun isFacultyAccessAllowed(): Boolean
    fun hasFeeRecordAccess(): Boolean
}
