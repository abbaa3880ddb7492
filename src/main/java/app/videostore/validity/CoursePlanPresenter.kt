/*
 * Presenter for a screen that edits a course's validity plans: it keeps those plans as list rows
 * and runs the network calls for categories, tax settings, the course overview, course edits and
 * installment deletion, passing results to the view. Every change to the plan list ends in
 * addNewValidity, which recomputes each row's deleteDisabled flag. A trailing placeholder row is
 * kept while the list is short. The list object is shared, because getPlanList returns it directly
 * and setValidities adopts the caller's list. Failed overview and edit calls that can be retried
 * store their inputs in a Bundle under a tag, and onRetry reads that tag to repeat the call.
 */
package app.videostore.validity

import android.os.Bundle
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.data.DelegatingApiService
import app.payment.di.isYes
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider
import app.constants.DateUtils2

class CoursePlanPresenter<V:CategoryOverviewView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager,schedulerProvider,compositeDisposable), MultipleValidityPresenter<V> {
    /**
     * Replaced, not copied, by setValidities, so after that call it is the caller's own list.
     */
    var plans = ArrayList<MultipleValidityModel>()

    /**
     * Two plans followed by the placeholder give three rows, which is below the size of four at
     * which the placeholder is dropped.
     */
    init {
        plans.add(MultipleValidityModel("3 months •\u00A0₹1",1f,0f,3,2,0,1f,0,0))
        plans.add(MultipleValidityModel("6 months •\u00A0₹1",1f,0f,6,2,1,1f,1,0))
        addPlaceholder()
    }

    /**
     * A promoted incoming plan first clears isPromoted on every row, so once it replaces its slot
     * it is the only promoted row.
     */
    override fun onValidityUpdated(currentCoursePlan: MultipleValidityModel) {
        if(currentCoursePlan.isPromoted.isYes()){
            plans.forEach {
                it.isPromoted=0
            } }
        // A row with the same id must already exist; otherwise indexOfFirst returns -1 and the
        // assignment below throws IndexOutOfBoundsException.
        val itemIndex=plans.indexOfFirst {
            it.id==currentCoursePlan.id
        }
        plans[itemIndex]=currentCoursePlan
        addNewValidity()
    }

    /**
     * Inserts the given model back into the list, with the same promotion clearing as
     * onValidityUpdated; a new id is assigned only when a placeholder is present.
     */
    override fun onValidityDeleted(multipleValidityModel: MultipleValidityModel) {
        if(multipleValidityModel.isPromoted.isYes())
        plans.forEach {
            if(it.isPromoted.isYes())
                it.isPromoted=0
        }
        // When the last row is the placeholder, the plan goes in just before it. Its id is set
        // first to one more than the highest id in the list, so it never repeats an existing id.
        // For example, with [a, b, placeholder], the plan goes in at index 2 and the placeholder
        // moves to 3.
        if(plans.last().viewType==1) {
            plans.add(plans.lastIndex, multipleValidityModel.apply {
                id = plans.maxOf { it.id } + 1

            })
        }else
            plans.add(multipleValidityModel)
        // The size includes the placeholder. Example: [a, b, c, placeholder] plus d gives five
        // rows, so the placeholder goes and four plans remain.
        if (plans.size > 4) {
            if (plans.last().viewType == 1)
                plans.removeLast()
        }
        addNewValidity()
    }

    override fun getPlanList(): ArrayList<MultipleValidityModel> = plans

    /**
     * The row is removed by equality. Example: removing d from [a, b, c, d] leaves three rows with
     * no placeholder, so one is appended.
     */
    override fun onValidityRemoved(multipleValidityModel: MultipleValidityModel) {
        plans.remove(multipleValidityModel)
        if(plans.size<4){
            if(plans.any { it.viewType==1 })
            else{
                addPlaceholder()
            }
        }
        addNewValidity()
    }

    // Trailing placeholder row (viewType 1), removed once more than four plans exist
    fun addPlaceholder() {
        plans.add(
            MultipleValidityModel(
                "",
                0f,
                0f,
                0,
                0,
                0,
                0f,
                -1,
                1
            )
        )
    }

    /**
     * Also sets the factor on the placeholder row.
     */
    override fun updateTotalPrice(handlingFactor: Float) {
        plans.forEach {
            it.handlingFactor=handlingFactor
        }
    }

    /**
     * The tags match the ones the error handlers of showDurationDialog and updatePromotedState
     * pass to handleApiError.
     */
    override fun onRetry(params: Bundle?, apiTag: String?) {
        when (apiTag) {
            "API_UPDATE_COURSE" -> {
                val model = JsonParser().parse(params?.getString("PARAM_UPDATE_MODEL", ""))
                if (DateUtils2.isTextNotEmpty(params?.getString("PARAM_UPDATE_MODEL", ""))) {
                    // With null ids, a successful retry shows the server message and does not
                    // chain into onRangeChanged.
                    showDurationDialog(model as JsonObject, null, null)
                }
            }
            "API_GET_OVERVIEW" -> {
                // A missing course id is read as -1, and the retry does not force a refresh.
                params?.let {
                    updatePromotedState(it.getInt("PARAM_COURSE_ID", -1),
                            false
                    )
                }
            }
        }
    }

    /**
     * With id -1 there is no filter (empty string) and the results go to showFilteredCategories;
     * any other id is sent as "[id]" and goes to showCategories.
     */
    fun loadCategories(id: Int) {
        view.showProgress()
        compositeDisposable.add(
            dataManager.getCategoryList(dataManager.userName, 0, buildIdFilter(id))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Results arrive later on the UI scheduler, so the view may be detached by
                    // then; in that case nothing is shown.
                    if (isViewAttached) {
                        view.hideProgress()
                        if (id==-1) {

                            view.showFilteredCategories(it.data?.categories)
                        }else
                        view.showCategories(it.data?.categories)



                    }
                }, {
                    // An error that is not a RetrofitException only hides the progress indicator
                    // and shows no message.
                    if (isViewAttached) {
                        view.hideProgress()

                        (it as? RetrofitException)?.let { error ->
                            when (error.getCode()) {
                                406 -> {
                                    view.showError(error.getErrorMessage())
                                    // This exits only the let block. A 406 shows the server
                                    // message; other codes show their error message too.
                                    return@let
                                }
                                else -> {
                                    view.showError(error.getErrorMessage())
                                }
                            }
                        }

                        val params = Bundle()

                    }
                }))
    }

    /**
     * Fetches the tax configuration and shows the GST option only when the response contains one;
     * its error handling matches loadCategories.
     */
    override fun showEmptyState() {
        view.showProgress()
        compositeDisposable.add(
            dataManager.getTaxConfig(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (isViewAttached) {
                        view.hideProgress()

                        response.data?.gstOptionValue?.let {
                            view.showTaxes(it)
                        }
                    }
                }, {
                    if (isViewAttached) {
                        view.hideProgress()

                        (it as? RetrofitException)?.let { error ->
                            when (error.getCode()) {
                                406 -> {
                                    view.showError(error.getErrorMessage())
                                    return@let
                                }
                                else -> {
                                    view.showError(error.getErrorMessage())
                                }
                            }
                        }

                        val params = Bundle()

                    }
                }))
    }

    /**
     * Fetches the course overview. On success it starts loadCategories(-1), which shows progress
     * again, and then shows the overview.
     */
    override fun updatePromotedState(
        courseId: Int,
        forceRefresh: Boolean
    ) {
        view.showProgress()
        compositeDisposable.add(
            dataManager.getCourseOverview(dataManager.userName, courseId, forceRefresh, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (isViewAttached) {
                        view.hideProgress()
                        loadCategories(-1)
                        view.showOverview(response.overviewModel)
                    }
                }, {
                    if (isViewAttached) {
                        view.hideProgress()

                        (it as? RetrofitException)?.let { error ->
                            when (error.getCode()) {
                                406 -> {
                                    view.showError(error.getErrorMessage())
                                    return@let
                                }
                                else -> {
                                    // Only retryable errors other than 406 are handled here; the
                                    // course id is saved so that onRetry can call this method
                                    // again.
                                    if (error.isRetryable) {
                                        val bundle1 = Bundle()
                                        bundle1.putInt(
                                            "PARAM_COURSE_ID",
                                            courseId
                                        )
                                        handleApiError(error,bundle1, "API_GET_OVERVIEW")
                                    }
                                }
                            }
                        }

                    }
                }))
    }

    /**
     * Example: 5 becomes "[5]" and -1 becomes "".
     */
    fun buildIdFilter(categoryId: Int) = if (categoryId==-1) "" else "[${categoryId}]"


    /**
     * The size check counts the placeholder. With four or more rows every row is enabled; with
     * fewer, rows whose id is not -1 are disabled and rows with id -1 keep their flag. Any
     * promoted row is disabled in every case.
     */
    override fun addNewValidity() {
        plans.forEach {
            if(plans.size>=4){
                it.deleteDisabled=false
            }else if (it.id!=-1)
                it.deleteDisabled=true
            if (it.isPromoted.isYes()) it.deleteDisabled=true
        }
    }

    /**
     * A null argument is stored as JSON null by Gson's addProperty.
     */
    fun buildInstallmentParams(courseId: Int?, activeInstallmentId: Int?): JsonObject =
        JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("activeInstallmentId", activeInstallmentId)
        }

    /**
     * Returns a new list without viewType 1 rows, but its elements are the same objects as in
     * plans.
     */
    override fun getAllValidities() = ArrayList<MultipleValidityModel>().apply {
        addAll(plans.filter { it.viewType != 1 }.toMutableList())
    }

    override fun setValidities(list: ArrayList<MultipleValidityModel>) {
        // Runs on the old list before the reference is replaced, so anyone holding an earlier
        // getPlanList result sees it empty.
        plans.clear()
        plans = list
        addPlaceholder()
        // Example: four plans plus the placeholder make five rows, so the placeholder is removed;
        // three plans keep it.
        if (plans.size > 4) {
            if (plans.last().viewType == 1)
                plans.removeLast()
        }
        addNewValidity()
    }

    /**
     * Sends the edited course. When both ids are given, a successful edit is followed by
     * onRangeChanged to delete the installment.
     */
    override fun showDurationDialog(
        updateModel: JsonObject,
        courseId: Int?,
        activeInstallmentId: Int?
    ) {
        view.showProgress()

        compositeDisposable.add(
            dataManager.editCourse(dataManager.userName, updateModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response->
                    if (isViewAttached) {
                        view.hideProgress()
                        if (courseId==null||activeInstallmentId==null)
                        view.showMessage(response.message)
                        else
                            onRangeChanged(courseId,activeInstallmentId)
                    }
                }, {
                    if (isViewAttached) {
                        view.hideProgress()

                        val error = it as? RetrofitException
                        // A 401 shows nothing here. A non-Retrofit error makes error null, so this
                        // branch runs and shows a null message.
                        if (error?.getCode() != 401) {
                            view.showError(error?.getErrorMessage())
                            if (error?.isRetryable == true) {
                                val bundle1 = Bundle().apply {
                                    // The model is stored as a JSON string, which onRetry parses
                                    // back into a JsonObject.
                                    putString("PARAM_UPDATE_MODEL",updateModel.toString())
                                }
                                handleApiError(error,bundle1, "API_UPDATE_COURSE")
                            }
                        }
                    }
                })
        )
    }


    /**
     * Deletes an installment using the JSON built by buildInstallmentParams; errors are passed to
     * handleError without retry parameters.
     */
    override fun onRangeChanged(
        courseId: Int?,
        activeInstallmentId: Int?
    ) {
        view.showProgress()

        compositeDisposable.add(
            dataManager.deleteInstallment(
                dataManager.userName,
                buildInstallmentParams(courseId, activeInstallmentId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    view.hideProgress()
                    view.showMessage(response.message)
                }, { error ->
                    view.hideProgress()
                    handleError(error as? RetrofitException, null, null)
                })
        )
    }

    companion object

}
