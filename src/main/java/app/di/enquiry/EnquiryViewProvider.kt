/*
 * Presenter operations for the enquiry screen; in EnquiryPresenter, getCaretakerId returns -1 when
 * no caretaker applies, and addEnquiry sends that as none.
 */
package app.di.enquiry

import app.mvp.MvpPresenter
import co.valmera.app.data.model.enquiry.Enquiry
import com.google.gson.JsonObject

interface EnquiryViewProvider<V : EnquiryView> : MvpPresenter<V> {
    fun assignEnquiries(requestParams: JsonObject)
    fun getCaretakerId(): Int
    fun addEnquiry(enquiry: Enquiry?, caretakerTutorId: Int)
    fun fetchTutors()
}
