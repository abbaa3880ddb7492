/*
 * Drives an enquiry screen: it sends enquiry, activity, student and batch requests through the
 * data manager and reports the results to an EnquiryView. Each network method shows loading, runs
 * the call on the io scheduler, observes on the ui scheduler and adds the subscription to the
 * shared CompositeDisposable. Callbacks return early once the view is detached. On failure, a
 * Bundle of the call's arguments and an API tag go to handleError, and onRetry later reads the
 * same tag and keys to repeat the call. Adding an activity or updating its status ends by
 * reloading the activity list.
 */
package enquiry

import android.os.Bundle
import app.constants.AppConstants.MemberPermission
import app.constants.AppConstants.UserRole
import app.constants.AppUtils.NetworkMode
import app.constants.DateUtils3
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * Built by injection; the data manager, scheduler provider and disposable container go to
 * BasePresenter, whose getters the network methods here use, and V is bound to EnquiryView so
 * callbacks can reach the screen's result methods.
 */
class EnquiryPresenter<V : EnquiryView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryPresenterContract<V> {

    /**
     * Sends the body {"status": activityStatus} for one activity of one enquiry. Success doesn't
     * report to the view directly; it reloads the whole activity list, which shows its own loading
     * indicator.
     */
    override fun updateActivityStatus(enquiryId: Int, activityId: Int, activityStatus: String?, caretakerTutorId: Int) {
        // -1 means the request is not scoped to a caretaker tutor
        val caretakerId=if(caretakerTutorId==-1) null else caretakerTutorId
        getView().showLoading()
        getCompositeDisposable().add(getDataManager().updateEnquiryActivity(getDataManager().userName,enquiryId,activityId,buildStatusRequest(activityStatus),caretakerId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    loadEnquiryActivities(enquiryId, caretakerTutorId)
                }) {
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    // The bundle keeps the raw caretakerTutorId, -1 included, so a retry goes back
                    // through the same -1-to-null mapping. These keys must match the ones the
                    // Update_Activity_API branch of onRetry reads.
                    val args = Bundle().apply {
                        putInt("param_enquiry_id",enquiryId)
                        putInt("param_activity_id",activityId)
                        putString("param_activity_status",activityStatus)
                        putInt(ENQUIRY_CARETAKER_TUTOR_ID,caretakerTutorId)
                    }
                    handleError(it as RetrofitException, args, Update_Activity_API)
                })
    }

    /**
     * Sends one student with the chosen batches for an enquiry through addStudentsMultiple; the
     * body comes from buildStudentRequest.
     */
    override fun addStudent(name: String?, mobile: String?,batches:ArrayList<BatchBaseModel>?, enquiryId: Int) {
        getView().showLoading()
        val request=buildStudentRequest(name,mobile,batches,enquiryId)
        getCompositeDisposable().add(getDataManager().addStudentsMultiple(getDataManager().userName,request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    getView().onStudentAdded()
                }) {
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    val args = Bundle().apply {
                        putString("PARAM_NAME",name)
                        putString("PARAM_MOBILE",mobile)
                        putInt("param_enquiry_id",enquiryId)
                        // The batch list is stored as a parcelable list so onRetry can rebuild the
                        // same request; a null list stays null and yields an empty batchCodeColl
                        // array again.
                        putParcelableArrayList("PARAM_BATCHES",batches)
                    }
                    handleError(it as RetrofitException, args, API_ADD_STUDENT)
                })
    }

    /**
     * Returns null without calling DateUtils3 when targetPattern is null; otherwise passes source,
     * targetPattern and DATE_FORMAT to convertDateFormat in that order.
     */
    override fun formatDateTime(source: String?,targetPattern:String?):String? {
        return targetPattern?.let {
            DateUtils3.convertDateFormat(source, it,DateUtils3.DATE_FORMAT)
        }
    }

    /**
     * Repeats a failed call from the tag and bundle that its error handler passed to handleError.
     * An unknown tag does nothing. Every branch except the batch list also does nothing when args
     * is null, since those calls need the stored ids.
     */
    override fun onRetry(args: Bundle?, apiTag: String?) {
        when(apiTag){
            BATCH_LIST_API-> loadBatchList()
            Get_Enquiry_Activities_API->args?.let { arg ->
                val caretakerTutorId = arg.getInt(ENQUIRY_CARETAKER_TUTOR_ID)
                // Bundle.getInt returns 0 for a missing key, so the keys read here must match the
                // ones written in loadEnquiryActivities' error handler.
                loadEnquiryActivities(arg.getInt("param_enquiry_id"),caretakerTutorId)
            }
            Add_Activity_API->args?.let { arg ->
                val caretakerTutorId = arg.getInt(ENQUIRY_CARETAKER_TUTOR_ID)
                // The activity's type comes from the expected parameter type of
                // addEnquiryActivity.
                addEnquiryActivity(arg.getInt("param_enquiry_id"),arg.getParcelable("param_enquiry_activity"),caretakerTutorId)
            }
            API_ADD_STUDENT->args?.let {
                addStudent(it.getString("PARAM_NAME"),
                        it.getString("PARAM_MOBILE"),
                        it.getParcelableArrayList("PARAM_BATCHES"),
                        it.getInt("param_enquiry_id"))
            }

            Update_Activity_API->args?.let { arg ->
                val caretakerTutorId = arg.getInt(ENQUIRY_CARETAKER_TUTOR_ID)
                updateActivityStatus(arg.getInt("param_enquiry_id"),
                        arg.getInt("param_activity_id"),
                        arg.getString("param_activity_status"),
                        caretakerTutorId)
            }

            // The status is read back as a parcelable typed by updateEnquiryStatus's parameter.
            Update_Enquiry_Status_API->args?.let { arg ->
                val caretakerTutorId = arg.getInt(ENQUIRY_CARETAKER_TUTOR_ID)
                updateEnquiryStatus(arg.getInt("param_enquiry_id"),
                        arg.getParcelable("param_enquiry_status"),
                        caretakerTutorId)
            }

            Delete_Enquiry_API->args?.let { arg ->
                val caretakerTutorId = arg.getInt(ENQUIRY_CARETAKER_TUTOR_ID)
                deleteEnquiry(arg.getInt("param_enquiry_id"),caretakerTutorId)
            }

        }
    }

    /**
     * Sends {"status": status.value} for the enquiry; a null status sends a JSON null value.
     */
    override fun updateEnquiryStatus(enquiryId: Int, status: EnquiryStatus?, caretakerTutorId: Int) {
        val caretakerId=if(caretakerTutorId==-1) null else caretakerTutorId

        getView().showLoading()
        getCompositeDisposable().add(getDataManager().updateEnquiry(getDataManager().userName,enquiryId,buildEnquiryStatusRequest(status),caretakerId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    // The view gets the same status object that was sent, not data from the
                    // response.
                    getView().onStatusUpdated(status)
                }) {
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    val args = Bundle().apply {
                        putInt("param_enquiry_id",enquiryId)
                        putParcelable("param_enquiry_status",status)
                        putInt(ENQUIRY_CARETAKER_TUTOR_ID,caretakerTutorId)

                    }
                    handleError(it as RetrofitException, args, Update_Enquiry_Status_API)
                })
    }

    /**
     * Sends the activity's type plus its endTime, turned from the default date-time pattern into
     * "yyyy-MM-dd HH:mm:ss". With a null activity, both fields go out as JSON null.
     */
    fun buildActivityRequest(activity: EnquiryActivity?): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("type", activity?.type)
        requestParams.addProperty("time",DateUtils3.convertDateFormat(activity?.endTime,DateUtils3.getDefaultDateTimePattern(),"yyyy-MM-dd HH:mm:ss"))
        return requestParams
    }

    /**
     * Same as formatDateTime, but with TIME_FORMAT as the third argument; a null targetPattern
     * gives null.
     */
    override fun formatTime(source: String?,targetPattern:String?):String? {
        return targetPattern?.let {
            DateUtils3.convertDateFormat(source, it,DateUtils3.TIME_FORMAT)
        }
    }

    /**
     * Builds the add-student body: the enquiry id, an array of batch codes, the name, the phone
     * fields and an empty email.
     */
    fun buildStudentRequest(name: String?, mobile: String?,batches:ArrayList<BatchBaseModel>?,enquiryId:Int): JsonObject {
        val requestParams=JsonObject()
        val batchCodes=JsonArray()
        batches?.forEach {
            // A null batch or batch code adds a JSON null to the array instead of being skipped.
            batchCodes.add(it?.batchCode)
        }

        requestParams.addProperty("enquiryId",enquiryId)
        requestParams.add("batchCodeColl",batchCodes)
        requestParams.addProperty("name",name)
        // Strip spaces and dashes from the entered number
        val phoneNumber = mobile?.replace(" ".toRegex(), "")?.replace("-".toRegex(), "")?.trim{ it <= ' ' }
        // Without organization details, the body has no mobile and no countryExt keys at all.
        // Otherwise the input "98 765-4321" becomes "987654321", and mobile is countryISO followed
        // directly by those digits.
        val organizationDetails = getOrganizationDetails()
        if(organizationDetails!=null){
            requestParams.addProperty("mobile", organizationDetails.countryISO + phoneNumber)
            requestParams.addProperty("countryExt",organizationDetails.countryISO)
        }
        requestParams.addProperty("email","")
        return requestParams
    }

    /**
     * On success, shows the deletion toast before telling the view the enquiry is gone.
     */
    override fun deleteEnquiry(enquiryId: Int, caretakerTutorId: Int) {
        val caretakerId=if(caretakerTutorId==-1) null else caretakerTutorId
        getView().showLoading()
        getCompositeDisposable().add(getDataManager().deleteEnquiry(getDataManager().userName,enquiryId,caretakerId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    getView().showToast(R.string.enquiry_deletion_msg)
                    getView().onEnquiryDeleted()
                }) {
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    val args = Bundle().apply {
                        putInt("param_enquiry_id",enquiryId)
                        putInt(ENQUIRY_CARETAKER_TUTOR_ID,caretakerTutorId)
                    }
                    handleError(it as RetrofitException, args, Delete_Enquiry_API)
                })
    }

    /**
     * Gson's addProperty stores a null status value as JSON null, so the key is always present.
     */
    fun buildEnquiryStatusRequest(status: EnquiryStatus?):JsonObject {
        val requestParams= JsonObject()
        requestParams.addProperty("status",status?.value)
        return requestParams
    }

    /**
     * Same shape as buildEnquiryStatusRequest, but it takes the raw status string.
     */
    fun buildStatusRequest(status: String?):JsonObject {
        val requestParams= JsonObject()
        requestParams.addProperty("status",status)
        return requestParams
    }

    /**
     * Returns cachedCount2 when versionCode equals the TUTOR role value; any other value gives -1,
     * the same marker the other methods read as no caretaker tutor.
     */
    override fun getTutorId():Int {
        return if(getDataManager().versionCode==UserRole.TUTOR.value){
            getDataManager().cachedCount2
        }else{
            -1
        }
    }

    /**
     * Loads the batches the user can manage students in, optionally filtered to the selected
     * tutor.
     */
    override fun loadBatchList() {
        var tutorId = getSelectedTutorId()
        // A selection equal to getTutorId() drops the filter. If getTutorId() is 5, selecting 5
        // sends null and selecting 7 sends 7; a selection of -1 also sends null.
        tutorId = if (tutorId == getTutorId()) -1 else tutorId

        getView().showLoading()
        getCompositeDisposable().add(getDataManager().getBatchesByFilter(getDataManager().userName,
                MemberPermission.CAN_MANAGE_STUDENTS.value,
                NetworkMode.OFFLINE.value,
                if(tutorId == -1) null else tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    getView().showBatches(it.data)
                }) {
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    // No bundle is needed, because the batch-list retry takes no arguments.
                    handleError(it as RetrofitException, null, BATCH_LIST_API)
                })
    }

    /**
     * Joins the chosen date with hour and minute and compares the result against now.
     */
    override fun isTimeInPast(dateCalendar:Calendar,hour:Int,minute:Int): Boolean {
        // Seconds and milliseconds are left from the instant this calendar is created, just before
        // currentDateTime. Picking the current minute therefore usually counts as past.
        val selectedDateAndTime  = Calendar.getInstance().apply {
            set(Calendar.YEAR,dateCalendar.get(Calendar.YEAR))
            set(Calendar.MONTH,dateCalendar.get(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH,dateCalendar.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY,hour)
            set(Calendar.MINUTE,minute)
        }
        val currentDateTime = Calendar.getInstance()
        return selectedDateAndTime.time.before(currentDateTime.time)
    }

    /**
     * Fetches the enquiry's activity list; the add and update methods also call this after a
     * successful write.
     */
    override fun loadEnquiryActivities(enquiryId: Int, caretakerTutorId: Int) {
        val caretakerId=if(caretakerTutorId==-1) null else caretakerTutorId

        getView().showLoading()
        getCompositeDisposable().add(getDataManager().getEnquiryActivities(getDataManager().userName,enquiryId,caretakerId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if(!isViewAttached())
                        return@subscribe

                    getView().hideLoading()
                    // The response model goes to the view as it is, without changes.
                    getView().showActivities(it)
                }) {
                    if(!isViewAttached())
                        return@subscribe

                    getView().hideLoading()
                    val args = Bundle().apply {
                        putInt("param_enquiry_id",enquiryId)
                        putInt(ENQUIRY_CARETAKER_TUTOR_ID,caretakerTutorId)

                    }
                    handleError(it as RetrofitException, args, Get_Enquiry_Activities_API)
                })
    }

    /**
     * Posts the activity built by buildActivityRequest, then reloads the list on success instead
     * of inserting the new item locally.
     */
    override fun addEnquiryActivity(enquiryId: Int, activity: EnquiryActivity?, caretakerTutorId: Int) {
        val caretakerId=if(caretakerTutorId==-1) null else caretakerTutorId

        getView().showLoading()
        getCompositeDisposable().add(getDataManager().addEnquiryActivity(getDataManager().userName,enquiryId,buildActivityRequest(activity),caretakerId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe({
            if(!isViewAttached())
                return@subscribe
            getView().hideLoading()
            loadEnquiryActivities(enquiryId, caretakerTutorId)
        }) {
            if(!isViewAttached())
                return@subscribe
            getView().hideLoading()
            val args= Bundle().apply {
                putInt("param_enquiry_id",enquiryId)
                putParcelable("param_enquiry_activity",activity)
                putInt(ENQUIRY_CARETAKER_TUTOR_ID,caretakerTutorId)

            }
            handleError(it as RetrofitException, args, Add_Activity_API)
        })
    }

    /**
     * Returns null for a null calendar; otherwise formats its epoch milliseconds with
     * formatMillisAsDateTime.
     */
    override fun formatDate(calendar: Calendar?): String? {
        val date=calendar?.time?.time
        return date?.let { DateUtils3.formatMillisAsDateTime(it) }
    }

    /**
     * Each tag is both passed to handleError and matched in onRetry, so renaming one breaks
     * retries. ENQUIRY_CARETAKER_TUTOR_ID is a bundle key, not a tag.
     */
    companion object {
      private const val BATCH_LIST_API= "BATCH_LIST_API"
      private const val Add_Activity_API= "Add_Activity_API"
      private const val Get_Enquiry_Activities_API= "Get_Enquiry_Activities_API"
      private const val API_ADD_STUDENT= "API_ADD_STUDENT"
      private const val Update_Activity_API= "Update_Activity_API"
      private const val ENQUIRY_CARETAKER_TUTOR_ID= "ENQUIRY_CARETAKER_TUTOR_ID"
      private const val Update_Enquiry_Status_API= "Update_Enquiry_Status_API"
      private const val Delete_Enquiry_API= "Delete_Enquiry_API"
    }
}
