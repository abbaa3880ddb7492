/*
 * MVP view contract for showing a student payment summary, which may be null.
 */
package app.payment.summary

import app.mvp.MvpView
import co.valmera.app.data.model.payments.studentpayments.StudentSummary

interface StudentSummaryView : MvpView {
    fun showSummary(summary: StudentSummary?)
    fun hideProgress3()
}
