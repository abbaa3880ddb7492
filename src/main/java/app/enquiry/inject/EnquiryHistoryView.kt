/*
 * View callback that receives one page of enquiry history items to display.
 */
package app.enquiry.inject

import app.mvp.MvpView
import co.valmera.app.data.model.enquiry.EnquiryHistory

interface EnquiryHistoryView : MvpView {
    fun showEnquiryHistory(enquiryHistory: ArrayList<EnquiryHistory>)
}
