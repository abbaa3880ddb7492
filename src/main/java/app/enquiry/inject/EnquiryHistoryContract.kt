/*
 * Presenter contract for paged enquiry history: it loads a page, reports whether more remain,
 * tracks loading and reads the tutor id.
 */
package app.enquiry.inject

import app.mvp.MvpPresenter

interface EnquiryHistoryContract<V : EnquiryHistoryView> : MvpPresenter<V> {
    fun loadEnquiryHistory(enquiryId: Int, enquiryCaretakerId: Int)
    fun hasMore(): Boolean
    override fun isLoading(): Boolean
    override fun setLoading(loading: Boolean)
    fun getTutorId(): Int
    fun sanitize(status: String?): String?
}
