/*
 * Builds and sends coupon and course requests for a CouponView and routes the results back to it.
 * Coupon creation, update and lookup each post a JSON body made of a stored query text plus
 * variables through fetchCouponBase, and the view gets either the first server error message or
 * the parsed model. Course loading keeps the page offset, hasMore and loading state across calls,
 * so resetting and paging go through loadCourses. Requests run on the io scheduler, report on the
 * ui scheduler, and are added to the shared CompositeDisposable.
 */
package app.coupon

import android.text.TextUtils
import android.util.Log
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.edvin.yaakj.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import schedulers.SchedulerProvider
import java.util.HashMap
import javax.inject.Inject

class CouponPresenter<V : CouponView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CouponContract<V> {
    /**
     * Offset of the next course request, not a page number: it grows by pageSize after each full
     * page and returns to 0 in resetPagination.
     */
    private var page = 0
    /**
     * True from the start of loadCourses until its response or error is handled; exposed through
     * isLoading.
     */
    private var loading = false
    /**
     * Creation mutation text. After trimMargin, the lines after the closing brace form a mapper
     * script that reshapes the reply to data.coupon, giving null when the fabricate branch is
     * missing. Variables come from buildCouponVariables.
     */
    private val createCouponQuery = """
        |mutation (${'$'}token: String!, ${'$'}name: String!, ${'$'}code: String!, ${'$'}startDateTime: String!, ${'$'}endDateTime: String!, ${'$'}amount: Float!, ${'$'}maxAmount: Float, ${'$'}couponType: EnumCouponType!, ${'$'}discountType: EnumCouponDiscountType!, ${'$'}creditMode: EnumCreditModeType, ${'$'}totalLimit: Int, ${'$'}userLimit: Int, ${'$'}minimumCartValueAllowed: Float, ${'$'}isApplicableToAllCourses: Boolean!, ${'$'}isApplicableToAllStudents: Boolean!, ${'$'}courseIds: [String], ${'$'}userIds: [String], ${'$'}appliedFiltersCourses: [FilterSelectionProjection], ${'$'}appliedFiltersUsers: [FilterSelectionProjection], ${'$'}isVisible: Boolean!, ${'$'}isActive: Boolean!) {
        |  mutationWithAuth(token: ${'$'}token) {
        |    fabricate {
        |      coupon(name: ${'$'}name, code: ${'$'}code, startDateTime: ${'$'}startDateTime, endDateTime: ${'$'}endDateTime, amount: ${'$'}amount, maxAmount: ${'$'}maxAmount, couponType: ${'$'}couponType, discountType: ${'$'}discountType, creditMode: ${'$'}creditMode, totalLimit: ${'$'}totalLimit, userLimit: ${'$'}userLimit, minimumCartValueAllowed: ${'$'}minimumCartValueAllowed, courseIds: ${'$'}courseIds, isApplicableToAllCourses: ${'$'}isApplicableToAllCourses, isApplicableToAllStudents: ${'$'}isApplicableToAllStudents, userIds: ${'$'}userIds, appliedFiltersUsers: ${'$'}appliedFiltersUsers, appliedFiltersCourses: ${'$'}appliedFiltersCourses, isVisible: ${'$'}isVisible, isActive: ${'$'}isActive) {
        |        name
        |        id
        |        code
        |        org {
        |          id
        |          name
        |        }
        |        createdBy {
        |          name
        |        }
        |      }
        |    }
        |  }
        |}
        |mapper<safejs-
        |if(!data.mutationWithAuth.fabricate){
        |  return {data:{coupon:null}}
        |}
        |return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}
        |-js>
        |
    """.trimMargin()
    /**
     * Update mutation: the coupon is found by the code variable and every other field is passed to
     * its update. The mapper returns that update result as data.coupon, or null when update or
     * coupon is missing.
     */
    private val updateCouponQuery = """
        |mutation (${'$'}token: String!, ${'$'}code : String, ${'$'}name: String!, ${'$'}startDateTime: String!, ${'$'}endDateTime: String!, ${'$'}amount: Float!, ${'$'}maxAmount: Float, ${'$'}couponType: EnumCouponType!, ${'$'}discountType: EnumCouponDiscountType!, ${'$'}creditMode: EnumCreditModeType, ${'$'}totalLimit: Int, ${'$'}userLimit: Int, ${'$'}minimumCartValueAllowed: Float, ${'$'}isApplicableToAllCourses: Boolean!, ${'$'}isApplicableToAllStudents: Boolean!, ${'$'}courseIds: [String], ${'$'}userIds: [String], ${'$'}appliedFiltersCourses: [FilterSelectionProjection], ${'$'}appliedFiltersUsers: [FilterSelectionProjection], ${'$'}isVisible: Boolean!, ${'$'}isActive: Boolean!) {
        |  mutationWithAuth(token: ${'$'}token) {
        |      update {
        |      coupon(code: ${'$'}code){
        |      update(name: ${'$'}name, startDateTime: ${'$'}startDateTime, endDateTime: ${'$'}endDateTime, amount: ${'$'}amount, maxAmount: ${'$'}maxAmount, couponType: ${'$'}couponType, discountType: ${'$'}discountType, creditMode: ${'$'}creditMode, totalLimit: ${'$'}totalLimit, userLimit: ${'$'}userLimit, minimumCartValueAllowed: ${'$'}minimumCartValueAllowed, courseIds: ${'$'}courseIds, isApplicableToAllCourses: ${'$'}isApplicableToAllCourses, isApplicableToAllStudents: ${'$'}isApplicableToAllStudents, userIds: ${'$'}userIds, appliedFiltersUsers: ${'$'}appliedFiltersUsers, appliedFiltersCourses: ${'$'}appliedFiltersCourses, isVisible: ${'$'}isVisible, isActive: ${'$'}isActive) {
        |        name
        |        id
        |        code
        |        org {
        |          id
        |          name
        |        }
        |        createdBy {
        |          name
        |        }
        |      }
        |    }
        |  }
        |}}
        |mapper<safejs-
        |if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){
        |  return {data:{coupon:null}}
        |}
        |return {data: {coupon: data.mutationWithAuth.update.coupon.update}}
        |-js>
        |
    """.trimMargin()
    /**
     * Lookup text used by fetchCouponByCode. It goes through the same update path by code but
     * passes only appliedFiltersCourses, and it maps the result the same way as the update query.
     * Its first line has no margin prefix, which trimMargin leaves as is.
     */
    private val fetchCouponQuery = """mutation (${'$'}token: String!, ${'$'}code : String, ${'$'}appliedFiltersCourses: [FilterSelectionProjection]) {
        |  mutationWithAuth(token: ${'$'}token) {
        |      update {
        |      coupon(code: ${'$'}code){
        |      update(appliedFiltersCourses: ${'$'}appliedFiltersCourses) {
        |        name
        |        id
        |        code
        |        org {
        |          id
        |          name
        |        }
        |        createdBy {
        |          name
        |        }
        |      }
        |    }
        |  }
        |}}
        |mapper<safejs-
        |if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){
        |  return {data:{coupon:null}}
        |}
        |return {data: {coupon: data.mutationWithAuth.update.coupon.update}}
        |-js>
        |
    """.trimMargin()

    /**
     * Number of courses requested per call, and the step by which page advances.
     */
    private val pageSize = 20
    /**
     * Starts true; cleared when a reply has fewer than pageSize courses, and set again by a full
     * page or by resetPagination.
     */
    private var hasMore = true

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Sends buildFetchCouponRequest through fetchCouponBase and passes the reply to
     * showCouponDetails, unless it carries an error message; a failed request shows the generic
     * error string.
     */
    override fun fetchCouponByCode(coursesProjectionArray: JsonArray, couponCode: String) {
        getCompositeDisposable().add(
            getDataManager().fetchCouponBase(
                buildFetchCouponRequest(
                    coursesProjectionArray,
                    couponCode
                )
            ).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe({ baseModel: CouponBaseModel? ->
                    if (baseModel?.getErrors() != null) {
                        // Only the first entry of the error list is read; if its first error is
                        // null, the model still goes on to showCouponDetails.
                        val errorString = baseModel.getErrors()!![0].getFirstError()
                        if (errorString != null) {
                            getView()?.showMessage(errorString)
                            return@subscribe
                        }
                    }
                    getView()?.showCouponDetails(baseModel)
                }) { getView()?.onError(R.string.something_went_wrong) }
        )
    }

    /**
     * Picks the update or create query by isUpdate; both use the same variables object from
     * buildCouponVariables.
     */
    fun buildCreateCouponRequest(
        couponCreateModel: CouponCreateModel?,
        isUpdate: Boolean,
    ): JsonObject {
        val requestParams = JsonObject()
        if (isUpdate) {
            requestParams.addProperty("query", updateCouponQuery)
        } else
            requestParams.addProperty("query", createCouponQuery)
        requestParams.add("variables", buildCouponVariables(couponCreateModel))
        return requestParams
    }

    /**
     * Returns paging to the first request: offset 0 and hasMore true.
     */
    fun resetPagination() {
        page = 0
        setHasMore(true)
    }

    fun buildFetchCouponRequest(
        coursesJsonArray: JsonArray,
        couponCode: String,
    ): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("query", fetchCouponQuery)
        val variables = JsonObject()
        // The token variable is filled from getUserName() on the data service, as in the other
        // builders.
        variables.addProperty("token", getDataManager().getUserName())
        variables.addProperty("code", couponCode)
        // appliedFiltersCourses is the only variable besides token and code; the caller's array is
        // added directly.
        variables.add(
            "appliedFiltersCourses",
            coursesJsonArray
        )
        requestParams.add("variables", variables)
        return requestParams
    }

    /**
     * Maps each CouponCreateModel field to the variable of the same name. With a null model or a
     * null field, Gson stores JSON null under that key, so every listed key is present in the
     * result.
     */
    fun buildCouponVariables(
        couponCreateModel: CouponCreateModel?,
    ): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("token", getDataManager().getUserName())
        requestParams.addProperty("discountType", couponCreateModel?.discountType)
        requestParams.addProperty("creditMode", couponCreateModel?.creditMode)
        requestParams.addProperty("amount", couponCreateModel?.amount)
        requestParams.addProperty("maxAmount", couponCreateModel?.maxAmount)
        requestParams.addProperty("startDateTime", couponCreateModel?.startDateTime)
        requestParams.addProperty("endDateTime", couponCreateModel?.endDateTime)
        requestParams.addProperty(
            "minimumCartValueAllowed",
            couponCreateModel?.minimumCartValueAllowed
        )
        requestParams.addProperty("name", couponCreateModel?.name)
        requestParams.addProperty("code", couponCreateModel?.code)
        requestParams.addProperty("couponType", couponCreateModel?.couponType)
        requestParams.addProperty(
            "isApplicableToAllCourses",
            couponCreateModel?.isApplicableToAllCourses
        )
        requestParams.addProperty(
            "isApplicableToAllStudents",
            couponCreateModel?.isApplicableToAllStudents
        )
        requestParams.addProperty("totalLimit", couponCreateModel?.totalLimit)
        requestParams.addProperty("userLimit", couponCreateModel?.userLimit)
        requestParams.addProperty("isVisible", couponCreateModel?.isVisible)
        requestParams.add(
            "appliedFiltersCourses",
            couponCreateModel?.appliedFiltersCourses
        )
        // appliedFiltersUsers is always sent as JSON null; courseIds and userIds are declared by
        // the queries but never set here.
        requestParams.add("appliedFiltersUsers", null)
        requestParams.addProperty("isActive", couponCreateModel?.isActive)
        // the auth token is left out of the logged copy
        Log.d("COUPON_COURSE", "variables: ${requestParams.deepCopy().apply { remove("token") }}  ")
        // The returned object still holds the token; only the logged deep copy had it removed.
        return requestParams
    }

    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Requests one page of courses at the current offset. With reset true, the offset and hasMore
     * start over before the request, and the same flag is passed on to showCourses.
     */
    override fun loadCourses(
        reset: Boolean,
        search: String?,
        filters: HashMap<String, String>?,
        sorts1: HashMap<String, String>?,
        options: HashMap<String, String>?,
    ) {
        // When no view is attached, nothing happens, not even a change to the loading state.
        if (!isViewAttached()) return

            getView()?.showLoading()

        setLoading(true)

        if(reset) resetPagination()

        val sorts = sorts1
        // Adds a default sortId to the caller's own map when that map has none; a null sorts map
        // stays null and gets no default.
        sorts?.takeIf { !it.containsKey("sortId") }?.set("sortId", "[18]")
        val optionSort = HashMap<String?, String?>()
        val filtersSort = HashMap<String?, String?>()

        // The caller's filters are copied, so the fixed keys and removals below leave the caller's
        // map untouched.
        if (filters != null) {
            for ((key, value) in filters) {
                filtersSort[key] = value
            }
        }

        // These two keys are set on every call and replace any caller values for them.
        filtersSort["tabCategoryId"] = "1"
        filtersSort["filterId"] = ""

        // Every sort entry goes into optionSort. When filters was given, a key that is also in the
        // filter map is removed from it, so e.g. sortId in both is sent only as an option; with
        // filters null, nothing is removed.
        if (sorts != null) {
            for ((key, value) in sorts) {
                if (filters != null) {
                    if (filtersSort.containsKey(key)) {
                        filtersSort.remove(key)
                    }
                }
                optionSort.put(key, value)
            }
        }
        // Search text is sent only when it is non-empty and is not the word null in any letter
        // case, e.g. "NULL" or "" becomes null.
        getCompositeDisposable().add(
            getDataManager().getCourses(
                getDataManager().getUserName(),
                page,
                pageSize,
                if (TextUtils.isEmpty(search).not() && search?.equals("null", true)
                        ?.not() == true
                ) search else null,
                filtersSort,
                optionSort
            ).observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io()).subscribe(object : Consumer<CourseListModel> {
                    override fun accept(response: CourseListModel) {
                        if (!isViewAttached()) return

                        getView()?.hideLoading()

                        setLoading(false)

                        // With 20 per page, a full reply of 20 keeps hasMore and moves the offset
                        // from 0 to 20, while a reply of 7 clears hasMore and leaves the offset as
                        // it is. A null course list changes neither.
                        response.courseList.courses?.let { courses ->
                            if (courses.size < pageSize) setHasMore(false) else {
                                setHasMore(true)
                                page += pageSize
                            }
                        }
                        // Called even when the course list is null, with the reset flag of this
                        // request.
                        getView()?.showCourses(reset, response)
                    }

                }, object : Consumer<Throwable> {
                    // On failure the spinner is hidden and loading is cleared; page is not
                    // advanced, so the same page can be requested again.
                    override fun accept(t: Throwable) {

                        setLoading(false)

                        if (!isViewAttached()) return

                        getView()?.hideLoading()

                    }

                })
        )
    }

    /**
     * Sends the create or update body through fetchCouponBase; the reply is handled as in
     * fetchCouponByCode but ends in onCouponCreated.
     */
    override fun createCoupon(couponCreateModel: CouponCreateModel?, isUpdate: Boolean) {
        getCompositeDisposable().add(
            getDataManager().fetchCouponBase(buildCreateCouponRequest(couponCreateModel, isUpdate))
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe({ baseModel: CouponBaseModel? ->
                    if (baseModel?.getErrors() != null) {
                        val errorString = baseModel.getErrors()!![0].getFirstError()
                        if (errorString != null) {
                            getView()?.showMessage(errorString)
                            return@subscribe
                        }
                    }
                    getView()?.onCouponCreated(baseModel)
                }) { getView()?.onError(R.string.something_went_wrong) }
        )
    }

    /**
     * Loads the sort and filter options for the storeSortAndFilter screen with the given type and
     * shows them, hiding the spinner on success or failure; a view that is detached when the reply
     * arrives gets nothing.
     */
    override fun loadSortAndFilter(type: Int) {
        if (!isViewAttached()) return

            getView()?.showLoading()
        getCompositeDisposable().add(
            getDataManager().getCourseFiltersByScreen(
                getDataManager().getUserName(),
                "storeSortAndFilter",
                type
            ).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe({ it ->
                    if (!isViewAttached()) return@subscribe

                    getView()?.showSortAndFilter(it)
                    getView()?.hideLoading()
                }) {
                    if (!isViewAttached()) return@subscribe

                    getView()?.hideLoading()
                    if (it is RetrofitException) {
                        val exception = it as RetrofitException
                    }
                })

    }

    companion object {
        const val PAGE_LIMIT = 8;
    }
}
