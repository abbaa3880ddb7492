/*
 * Declares the enquiry operations that EnquiryPresenter implements and an EnquiryView screen
 * calls: network requests that take -1 as the caretaker tutor id to mean unscoped, plus local date
 * and time formatting helpers.
 */
package enquiry

import app.mvp.MvpPresenter
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryStatus
import java.util.ArrayList
import java.util.Calendar

interface EnquiryPresenterContract<V: EnquiryView>: MvpPresenter<V> {
    fun updateActivityStatus(enquiryId: Int, activityId: Int, status: String?, caretakerTutorId: Int)
    fun addStudent(name: String?, numberText: String?, batches: ArrayList<BatchBaseModel>?, enquiryId: Int)
    fun formatDateTime(text: String?, pattern:String?):String?
    fun updateEnquiryStatus(enquiryId: Int, status: EnquiryStatus?, caretakerTutorId: Int)
    fun formatTime(text: String?, pattern:String?):String?
    fun deleteEnquiry(enquiryId: Int,caretakerTutorId: Int)
    fun getTutorId():Int
    fun loadBatchList()
    /**
     * Returns true when the chosen date, hour and minute fall before the current time.
     */
    fun isTimeInPast(dateCalendar: Calendar, hour: Int, minute: Int): Boolean
    fun loadEnquiryActivities(enquiryId: Int,caretakerTutorId:Int)
    fun addEnquiryActivity(enquiryId: Int, activity: EnquiryActivity?,caretakerTutorId: Int)
    fun formatDate(calendar: Calendar?): String?
}
