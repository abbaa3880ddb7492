/*
 * Loads a batch's faculties and subjects, holds the user's picks and times, and builds the JSON
 * bodies that create or update a class. Each network call runs on the io scheduler, delivers on
 * the ui scheduler, is added to the shared CompositeDisposable, and does nothing once the view has
 * detached. On failure, the call's inputs go into a Bundle with an api tag for handleApiError, and
 * onRetry reads that tag and Bundle to repeat the call. The request builders read faculty,
 * subject, startTime and endTime, so these must be set before addClass or updateClass.
 */
package app.batch.schedule

import android.os.Bundle
import app.constants.AppConstants.TriState
import app.constants.DateUtils3
import app.data.DelegatingApiService
import app.payment.di.isInvalid
import app.payment.di.isYes
import schedulers.SchedulerProvider
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchClassPresenter<V : BatchClassView> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchClassPresenterContract<V> {

    /**
     * Each load replaces these lists, and an error sets them to empty lists.
     */
    override var faculties: ArrayList<NameId> = ArrayList()
    override var subjects: ArrayList<NameId> = ArrayList()
    /**
     * When a load returns exactly one option and nothing is chosen yet, it is picked
     * automatically.
     */
    override var faculty: NameId? = null
    override var subject: NameId? = null
    /**
     * Parsed by DateUtils3.timeToSeconds for validation and sent unchanged in the update request.
     */
    override var startTime: String = ""
    override var endTime: String = ""

    companion object {}

    /**
     * The tags and Bundle keys here must match the ones the error handlers store: PARAM_BATCH is a
     * String for faculties but an Int for the other calls. A retried add gets a null timing, so
     * its request is built from the recurring-day branch. A retried update gets a null name and
     * date and TriState.NO.value as the one-time flag.
     */
    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            "GET_BATCH_FACULTIES_API" -> fetchFaculties(bundle?.getString("PARAM_BATCH"),-1,"")
            "ADD_CLASS_API" -> addClass(
                (bundle?.getSerializable("PARAM_TIMINGS") as? ArrayList<DayV2>) ?: arrayListOf(),
                bundle?.getInt("PARAM_BATCH") ?: TriState.INVALID.value,
                null
            )
            "Get_Subjects_API" -> fetchSubjects(bundle?.getInt("PARAM_BATCH") ?: TriState.INVALID.value)
            "UPDATE_CLASS_API" -> updateClass(bundle?.getInt("PARAM_CLASS") ?: TriState.INVALID.value,
                bundle?.getInt("PARAM_BATCH") ?: TriState.INVALID.value,
                null, null,TriState.NO.value)
        }
    }

    /**
     * Produces one of two shapes. A one-time class gets a single timings entry holding one day and
     * one start/end pair, with subjectId set to TriState.NO.value. Any other class gets one entry
     * per DayV2, each listing all of that day's slots. For example, two days with two and one
     * slots give two day entries holding two and one classTimings. A null list sends an empty
     * timings array.
     */
    fun createAddClassRequest(batchId: Int, list: ArrayList<DayV2>?, timing: Timing?): JsonObject {
        val params = JsonObject()
        params.addProperty("batchId", batchId)
        params.addProperty("facultyId", faculty?.id)
        if (timing?.isOneTimeClass.isYes()) {

            params.addProperty("isOneTimeClass", TriState.YES.value)
            params.addProperty("classDate", timing?.date)
            params.addProperty("className", timing?.className)
            params.addProperty("subjectId", TriState.NO.value)

            // add one time inputs
            val array = JsonArray()
            val jsonObject = JsonObject()
            jsonObject.addProperty("start", timing?.start)
            jsonObject.addProperty("end", timing?.end)
            array.add(jsonObject)

            val daysJson = JsonArray()
            val dayParams = JsonObject()
            dayParams.addProperty("day", timing?.day)
            dayParams.add("classTimings", array)

            daysJson.add(dayParams)
            params.add("timings", daysJson)
        } else {
            // Recurring classes take the chosen subject, while one-time classes send
            // TriState.NO.value instead.
            params.addProperty("subjectId", subject?.id)

            val array = JsonArray()
            list?.let {
                for (day in it) {
                    val timings = JsonArray()
                    for (classTiming in day.timingList) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("start", classTiming.dayStartTime)
                        jsonObject.addProperty("end", classTiming.dayEndTime)
                        timings.add(jsonObject)
                    }

                    val dayParams = JsonObject()
                    dayParams.addProperty("day", day.dayNumber)
                    dayParams.add("classTimings", timings)
                    array.add(dayParams)
                }
            }
            params.add("timings", array)
        }
        return params
    }

    /**
     * Unlike the add request, this body is flat and carries a single startTime and endTime taken
     * from the presenter fields. The date is reformatted only for one-time classes.
     */
    fun createUpdateClassRequest(classId: Int,
                                 batchId: Int,
                                 className: String?,
                                 date: String?,
                                 isOneTimeClass: Int): JsonObject {
        val params = JsonObject()
        params.addProperty("classId", classId)

        if (isOneTimeClass.isYes()) {
            params.addProperty("className", className)
            // The date arrives in DateUtils3.dateFormat, and the request expects yyyy-MM-dd.
            params.addProperty("classDate", DateUtils3.convertDateFormat(date, DateUtils3.dateFormat,
                    "yyyy-MM-dd"))

            params.addProperty("subjectId", TriState.NO.value)
        } else {
            params.addProperty("subjectId", subject?.id)
        }
        params.addProperty("isOneTimeClass", isOneTimeClass)
        params.addProperty("batchId", batchId)
        params.addProperty("facultyId", faculty?.id)

        params.addProperty("startTime", startTime)
        params.addProperty("endTime", endTime)
        // The day index is derived from the date for both one-time and recurring classes.
        params.addProperty("day", DateUtils3.getDayIndexOfDate(date, DateUtils3.dateFormat))

        return params
    }

    override fun fetchFaculties(batchId: String?,selectedIndex: Int,batchOwnerName:String) {
        // A null batch id returns without a request or any view callback.
        batchId?:return
        compositeDisposable.add(dataManager.getBatchCoowners(dataManager.getUserName(),batchId, 0)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    faculties = ArrayList()
                    faculties.addAll(it.data.list)
                    // Keeps a faculty the user already chose.
                    if(faculty== null && faculties.size==1){
                        faculty = faculties[0]
                    }
                    view.onFacultiesLoaded()
                }, {
                    if (!isViewAttached) return@subscribe
                    val params = Bundle()
                    // Stored as a String because this call takes the batch id as a String, and
                    // onRetry reads it back with getString.
                    params.putString("PARAM_BATCH", batchId)
                    handleApiError(it as? RetrofitException, params, "GET_BATCH_FACULTIES_API")
                    faculties = ArrayList()
                    view.showDataLoadError()
                }))
    }

    // True when either time can't be parsed or the end isn't after the start
    fun isEndBeforeStart(): Boolean {
        val startTimeSeconds = DateUtils3.timeToSeconds(startTime)
        val endTimeSeconds = DateUtils3.timeToSeconds(endTime)
        // Because the comparison is <=, equal times also count as invalid.
        return startTimeSeconds == null || endTimeSeconds == null || endTimeSeconds <= startTimeSeconds
    }

    override fun addClass(batchDays: ArrayList<DayV2>?, batchId: Int,timing: Timing?) {
        if (batchId.isInvalid) return
        // Progress is shown before the request and hidden on both success and failure.
        view.showProgress()

        // The request body is built right away on the calling thread, so it uses the faculty and
        // subject chosen at this moment.
        compositeDisposable.add(dataManager.createBatchClass(dataManager.getUserName(), createAddClassRequest(batchId, batchDays, timing))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    view.onClassAdded()
                }, {
                    if (!isViewAttached) return@subscribe
                    val params = Bundle()
                    // Only the day list and batch id are saved for retry. The one-time timing is
                    // not saved.
                    params.putSerializable("PARAM_TIMINGS", batchDays)
                    params.putInt("PARAM_BATCH", batchId)
                    handleApiError(it as? RetrofitException, params, "ADD_CLASS_API")
                    view.hideProgress()
                }))
    }

    override fun updateClass(classId: Int, batchId: Int, className: String?, date: String?,isOneTimeClass: Int) {
        // Either invalid id returns before any progress is shown.
        if (classId.isInvalid || batchId.isInvalid) return
        view.showProgress()
        compositeDisposable.add(dataManager.updatePatchClass(dataManager.getUserName(), createUpdateClassRequest(classId, batchId,
                className, date,isOneTimeClass))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    view.onClassUpdated()
                }, {
                    if (!isViewAttached) return@subscribe
                    val params = Bundle()
                    // Only the ids are kept, so a retry rebuilds the request from whatever the
                    // presenter fields hold at that time.
                    params.putInt("PARAM_CLASS", classId)
                    params.putInt("PARAM_BATCH", batchId)
                    handleApiError(it as? RetrofitException, params, "UPDATE_CLASS_API")
                    view.hideProgress()
                }))
    }

    override fun fetchSubjects(batchId: Int) {
        if (batchId.isInvalid) return
        view.showProgress()
        compositeDisposable.add(dataManager.getBatchSubjects(dataManager.getUserName(), 0, batchId = batchId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()

                    // The response list is used directly, not copied.
                    subjects = it.data.list
                    // Auto-picks the only subject unless one is already chosen.
                    if (subjects.size == 1 && subject == null) {
                        subject = subjects[0]
                    }
                    view.onSubjectsLoaded()
                }, {
                    if (!isViewAttached) return@subscribe
                    val params = Bundle()
                    params.putInt("PARAM_BATCH", batchId)
                    handleApiError(it as? RetrofitException, params, "Get_Subjects_API")
                    subjects = ArrayList()
                    view.showDataLoadError()
                    view.hideProgress()
                }))
    }

    /**
     * True only when both times parse and the end is strictly later than the start. For example, a
     * start after the end, equal times, or an unparsable time all give false.
     */
    override fun hasValidTimeChange() = startTime != endTime && !isEndBeforeStart()
}
