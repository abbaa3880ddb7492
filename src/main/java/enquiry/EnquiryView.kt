/*
 * Callbacks the enquiry presenter invokes on the screen after batches, activities, student
 * creation, deletion or status updates succeed.
 */
package enquiry

import app.mvp.MvpView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import java.util.ArrayList

interface EnquiryView: MvpView {
    fun showBatches(arrayList: ArrayList<BatchBaseModel>?)
    fun showActivities(enquiryActivityListModel: EnquiryListActivityModel)
    fun onStudentAdded()
    fun onEnquiryDeleted()
    fun onStatusUpdated(status: EnquiryStatus?)
}
