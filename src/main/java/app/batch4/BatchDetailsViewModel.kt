/*
 * Holds the state behind a batch details screen: it loads batch overviews for tutor and student
 * views, deletes or stops live sessions, clears study material and archives batches, and formats
 * names, attendance and days for display. Each network action sets its own MutableLiveData to
 * loading, then runs the request on the io scheduler and delivers the result on the ui scheduler
 * as success or error. Subscriptions go into the shared CompositeDisposable. When a request fails,
 * the inputs needed to repeat it are packed into a Bundle under an action key and passed to
 * handleApiError. onRetry reads that key back and re-runs the matching call.
 */
package app.batch4

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.constants.AppConstants
import app.constants.DateUtils3
import app.payment.di.isYes
import app.data.DelegatingApiService
import session.BundlingRequest
import schedulers.SchedulerProvider
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.batch.settings.BatchOwner
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.model.notices.history.NoticeHistory
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.edvin.yaakj.R
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Most BaseContract members are delegated to base. Several are also overridden explicitly at the
 * end of the class, and each of those only forwards to base.
 */
class BatchDetailsViewModel @Inject constructor(
    private val dataManager: DelegatingApiService, private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider, private val base: BaseActivity2, private val application: Application
) : ViewModel(), BaseContract by base {

    /**
     * Carries the result of fetchBatchDetails. It moves from loading to either success (with the
     * BatchList) or error(null).
     */
    private val batchLiveData = MutableLiveData<Resource<BatchList>>()
    private val studentBatchLiveData = MutableLiveData<Resource<BatchList>>()
    private val sessionLiveData = MutableLiveData<Resource<Boolean>>()
    private val studyMaterialLiveData = MutableLiveData<Resource<Boolean>>()
    private val archiveLiveData = MutableLiveData<Resource<Int>>()
    /**
     * Used both as the deferred-action name passed to handleApiError and as the Bundle key holding
     * the batch code, so onRetry can read the code back under the same string.
     */
    private val batchDetailsKey = "Get_Batch_Details_API"
    private val studentBatchDetailsKey = "Get_Student_Batch_Details_API"
    private val deleteStudyMaterialKey = "DELETE_STUDY_MATERIAL_API"
    private val deleteAgoraSessionKey = "DELETE_AGORA_SESSION"
    private val sessionIdKey = "PARAM_SESSION_ID"
    private val sessionIsAgoraKey = "PARAM_SESSION_IS_AGORA"
    /**
     * Set through setBatch. Only deleteStudyMaterial reads it, to blank the cached material URL
     * after a successful delete.
     */
    private var currentBatch: BatchList? = null

    init {
        // Registers this view model with base before any request is made.
        base.attach(this@BatchDetailsViewModel)
    }

    fun fetchBatchDetails(batchCode: String?) {
        // Posting loading synchronously means observers see the spinner state before the request
        // starts. The value can be set directly here because the result callbacks run on the ui
        // scheduler.
        batchLiveData.value = Resource.loading(null)
        compositeDisposable.add(
            dataManager.getBatchOverview(dataManager.currentUserLoggedInMode, batchCode).subscribeOn(
                schedulerProvider.io()
            ).observeOn(schedulerProvider.ui()).subscribe({
                batchLiveData.value = Resource.success(it.data)
            }, {
                // The batch code is saved under batchDetailsKey so that onRetry can call
                // fetchBatchDetails again with the same code.
                val bundle = Bundle()
                bundle.putString(batchDetailsKey, batchCode)
                batchLiveData.value = Resource.error(null)
                // handleApiError runs only for RetrofitException. Any other failure just leaves
                // the LiveData in the error state.
                if (it is RetrofitException)
                    handleApiError(it, bundle, batchDetailsKey)
            })
        )
    }

    fun getBatchLiveData(): LiveData<Resource<BatchList>> {
        return batchLiveData
    }

    fun setBatch(batch: BatchList?) {
        currentBatch = batch
    }

    fun fetchStudentBatchDetails(batchCode: String?) {
        studentBatchLiveData.value = Resource.loading(null)
        // The value from getMaxRetries is sent as the session id. The value -1 maps to null, so a
        // stored -1 and no value are sent the same way.
        val sessionId = if (dataManager.getMaxRetries() == -1) {
            null
        } else {
            dataManager.getMaxRetries()
        }

        compositeDisposable.add(
            dataManager.getBatchOverviewStudent(dataManager.currentUserLoggedInMode, batchCode, sessionId).subscribeOn(
                schedulerProvider.io()
            ).observeOn(schedulerProvider.ui()).subscribe({
                studentBatchLiveData.value = Resource.success(it.data)
            }, {
                val bundle = Bundle()
                bundle.putString(studentBatchDetailsKey, batchCode)
                studentBatchLiveData.value = Resource.error(null)
                if (it is RetrofitException)
                    handleApiError(it, bundle, studentBatchDetailsKey)
            })
        )
    }

    fun getStudentBatchLiveData(): LiveData<Resource<BatchList>> {
        return studentBatchLiveData
    }

    fun deleteSession(sessionId: Int?, isAgora: Int?) {
        sessionLiveData.value = Resource.loading(null)
        // When isAgora equals the AGORA live class type, deleteLiveSession is called. Any other
        // value, including null, goes to deleteLiveVideo with a JSON body such as {"isAgora":2}.
        val flowableCall = when (isAgora) {
            AppConstants.LiveClassProvider.AGORA.liveClassType -> {
                dataManager.deleteLiveSession(dataManager.currentUserLoggedInMode, sessionId)
            }
            else -> {
                dataManager.deleteLiveVideo(dataManager.currentUserLoggedInMode, sessionId, getAgoraInputParams(isAgora))
            }
        }

        compositeDisposable.add(
            flowableCall.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    sessionLiveData.value = Resource.success(true)
                }, {
                    val bundle = Bundle()
                    if (sessionId != null)
                        bundle.putInt(sessionIdKey, sessionId)
                    // A null isAgora is stored as 0, so on retry it takes the deleteLiveVideo path
                    // with 0 rather than null.
                    bundle.putInt(sessionIsAgoraKey, isAgora ?: 0)
                    sessionLiveData.value = Resource.error(null)
                    if (it is RetrofitException)
                        handleApiError(it, bundle, deleteAgoraSessionKey)
                })
        )
    }

    fun stopSession(paramList: ParamList) {
        sessionLiveData.value = Resource.loading(null)
        val bundlingRequest = BundlingRequest()
        // Only sessionId and entityName from the ParamList are sent in the request body.
        bundlingRequest.sessionId = paramList.sessionId
        bundlingRequest.entityName = paramList.entityName
        compositeDisposable.add(
            dataManager.deleteLiveSessionBody(dataManager.currentUserLoggedInMode, bundlingRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    sessionLiveData.value = Resource.success(true)
                }, {
                    val bundle = Bundle()
                    if (paramList.sessionId != null)
                        // A failed stop is retried through onRetry under deleteAgoraSessionKey,
                        // which calls deleteSession with these values rather than
                        // deleteLiveSessionBody.
                        bundle.putInt(sessionIdKey, paramList.sessionId!!)
                    // Stack type kept for the retry: agora = 1, hms = 2, otherwise 0
                    val isAgora = when (paramList.stackType) {
                        "agora" -> {
                            1
                        }
                        "hms" -> {
                            2
                        }
                        else -> {
                            0
                        }
                    }
                    bundle.putInt(sessionIsAgoraKey, isAgora)
                    sessionLiveData.value = Resource.error(null)
                    if (it is RetrofitException)
                        handleApiError(it, bundle, deleteAgoraSessionKey)
                })
        )
    }


    private fun getAgoraInputParams(isAgora: Int?): JsonObject {
        val inputParam = JsonObject()
        // addProperty with a null Int leaves the property null in the JSON object.
        inputParam.addProperty("isAgora", isAgora)
        return inputParam
    }

    override fun onRetry(bundle: Bundle?, deferredAction: String?) {
        when (deferredAction) {
            deleteAgoraSessionKey -> {
                if (bundle != null) {
                    // getInt returns 0 when the key is absent. That happens when the failed call
                    // had a null session id, and the retry then sends session id 0.
                    val sessionId = bundle.getInt(sessionIdKey)
                    // The -1 default is not reached for bundles built by deleteSession or
                    // stopSession, because both always store sessionIsAgoraKey.
                    val isAgora = bundle.getInt(sessionIsAgoraKey, -1)
                    deleteSession(sessionId, isAgora)
                }
            }
            batchDetailsKey -> {
                fetchBatchDetails(bundle?.getString(batchDetailsKey))
            }
            studentBatchDetailsKey -> {
                fetchStudentBatchDetails(bundle?.getString(studentBatchDetailsKey))
            }
            deleteStudyMaterialKey -> {
                // This reads the batch code under the literal "param_batch_code" key that
                // deleteStudyMaterial wrote, not under deleteStudyMaterialKey.
                deleteStudyMaterial(bundle?.getString("param_batch_code"))
            }
        }
    }

    fun isSameLiveClassType(isAgora: Int): Boolean {
        // Compares the given provider number with dataManager.tutorId and returns true only when
        // they are equal.
        val livedClassProvider = dataManager.tutorId
        return isAgora == livedClassProvider
    }

    fun getSessionLiveData(): LiveData<Resource<Boolean>> {
        return sessionLiveData
    }

    fun getStudyMaterialLiveData(): LiveData<Resource<Boolean>> {
        return studyMaterialLiveData
    }

    fun deleteStudyMaterial(batchCode: String?) {
        studyMaterialLiveData.value = Resource.loading(null)
        // The delete is done by sending addBatchStudyMaterial a body whose batchStudyMaterialUrl
        // is the empty string.
        val observable = dataManager.addBatchStudyMaterial(dataManager.currentUserLoggedInMode, batchCode, getStudyMaterialInputParams()).subscribeOn(
            schedulerProvider.io()
        ).observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            observable.subscribe({
                // On success the cached batch is updated as well, so later reads of currentBatch
                // see no material URL without a new fetch.
                currentBatch?.batchStudyMaterialUrl = ""
                studyMaterialLiveData.value = Resource.success(true)
            }, {
                val bundle = Bundle()
                bundle.putString("param_batch_code", batchCode)
                studyMaterialLiveData.value = Resource.error(null)
                if (it is RetrofitException)
                    handleApiError(it, bundle, deleteStudyMaterialKey)
            })
        )
    }

    private fun getStudyMaterialInputParams(): JsonObject {
        val inputParam = JsonObject()
        inputParam.addProperty("batchStudyMaterialUrl", "")
        return inputParam
    }

    fun archiveBatch(batchCode: String?, isArchive: Int, isForcefully: Int) {
        archiveLiveData.value = Resource.loading(null)
        val observable = dataManager.archiveBatches(
            dataManager.currentUserLoggedInMode, getArchiveBatchParams(batchCode, isArchive, isForcefully)
        ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            observable.subscribe({
                // Success carries the isArchive flag that was requested, so observers can tell an
                // archive from an unarchive.
                archiveLiveData.value = Resource.success(isArchive)
            }, {
                archiveLiveData.value = Resource.error(null)
                // No bundle or action key is passed here, so onRetry has nothing to match for this
                // call. A non-Retrofit error is passed as null.
                handleApiError(it as? RetrofitException, null, null)
            })
        )
    }


    fun getArchiveLiveData(): LiveData<Resource<Int>> {
        return archiveLiveData
    }

    private fun getArchiveBatchParams(batchCode: String?, isArchive: Int, isForcefully: Int): JsonObject {
        val map = JsonObject()
        map.addProperty("batchCode", batchCode)
        map.addProperty("isArchive", isArchive)
        map.addProperty("isForcefully", isForcefully)
        return map
    }

    fun getDataManager() = dataManager

    fun isClassRoutineEnabled(): Boolean = getOrganizationDetails()?.isClassRoutineEnabled.isYes()

    fun isFacultyAddDisabled(): Boolean = getOrganizationDetails()?.isFacultyAddDisabled.isYes()

    fun formatAnnouncement(announcement: NoticeHistory): String {
        // The timestamp is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', with Z as a
        // literal, and re-rendered in DATE_TIME_FORMAT. It sits between the localized "by" and
        // "on" strings.
        return "${application.getString(R.string.by)}${announcement.tutorName}${application.getString(R.string.on)}${DateUtils3.convertDateFormat(announcement.time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.DATE_TIME_FORMAT)}"

    }

    fun formatFacultyNames(facultyList: ArrayList<BatchOwner>, size: Int): String? {
        // The text is built only when size agrees with the list: exactly equal for 1 to 3, and
        // greater than 3 otherwise. Any mismatch, including size 0, returns null. Example: five
        // owners and size 5 give "first of A, first of B, first of C" + and_space + 2 +
        // others_space.
        return when (size) {
            1 -> {
                if (facultyList.size == 1) {
                    facultyList[0].name
                } else null
            }
            2 -> {
                if (facultyList.size == 2) {
                    joinFirstNames(facultyList[0].name, facultyList[1].name)
                } else null
            }
            3 -> {
                if (facultyList.size == 3) {
                    // Three names give "A, B" + and_space + "C", each reduced to its first word.
                    facultyList[0].name.firstWord() + ", " + joinFirstNames(facultyList[1].name, facultyList[2].name)
                } else null
            }
            else -> {
                if (facultyList.size > 3) {
                    facultyList[0].name.firstWord() + ", " + facultyList[1].name.firstWord() + ", " + facultyList[2].name.firstWord() + application.getString(R.string.and_space) +
                            (size - 3) + application.getString(R.string.others_space)
                } else null
            }
        }
    }

    fun formatStudentNames(students: ArrayList<StudentBaseModel>, size: Int): String? {
        // Follows the same size-to-list matching and null rules as formatFacultyNames, but for
        // student names.
        return when (size) {
            1 -> {
                if (students.size == 1) {
                    students[0].name
                } else null
            }
            2 -> {
                if (students.size == 2) {
                    joinFirstNames(students[0].name, students[1].name)
                } else null
            }
            3 -> {
                if (students.size == 3) {
                    students[0].name.firstWord() + ", " + joinFirstNames(students[1].name, students[2].name)
                } else null
            }
            else -> {
                if (students.size > 3) {
                    students[0].name.firstWord() + ", " + students[1].name.firstWord() + ", " + students[2].name.firstWord() + application.getString(R.string.and_space) +
                            (size - 3) + application.getString(R.string.others_space)
                } else null
            }
        }
    }

    private fun String?.firstWord(): String {
        // Null becomes the empty string. The text is trimmed and split on single spaces only, so "
        // Ann Lee " gives "Ann". Tabs are not treated as separators.
        return orEmpty().trim().split(" ")[0]
    }

    private fun joinFirstNames(first: String?, second: String?): String {
        return first.firstWord() + application.getString(R.string.and_space) + second.firstWord()
    }

    fun formatAttendance(presentCount: Int, absentCount: Int): String {
        // Example: 12 present and 3 absent give "12" + present_comma + "3 " + absent.
        return presentCount.toString() + application.getString(R.string.present_comma) + "$absentCount " + application.getString(R.string.absent)
    }

    fun buildDaysList(timings: ArrayList<Timing>): ArrayList<Day> {
        // Starts from a fresh list of days built with false. Each timing marks the day whose
        // dayNumber equals timing.day as selected and copies its start and end times.
        val batchDaysList = Day.getDaysList(false)
        timings.forEach { timing ->
            batchDaysList.forEach { day ->
                if (timing.day == day.dayNumber) {
                    // If two timings share a day, the later one's times overwrite the earlier
                    // ones. Days that match no timing keep their default values.
                    day.dayStartTime = timing.start
                    day.dayEndTime = timing.end
                    day.isSelected = true
                }
            }
        }
        return batchDaysList
    }

    override fun organizationDetails() = base.organizationDetails()

    override fun setProgressVisible(visible: Boolean) = base.setProgressVisible(visible)

    override fun hasValidSession() = base.hasValidSession()

    override fun isLoggedIn() = base.isLoggedIn()

    override fun isPremiumUser() = base.isPremiumUser()

    override fun isOfflineMode() = base.isOfflineMode()

    override fun checkPermissions(vararg permissions: String) = base.checkPermissions(*permissions)

    /**
     * All API error handling from the request callbacks, with its retry bundle and action key,
     * ends up in base here.
     */
    override fun handleApiError(error: RetrofitException?, bundle: Bundle?, action: String?) = base.handleApiError(error, bundle, action)

    override fun isNetworkConnected() = base.isNetworkConnected()
}
