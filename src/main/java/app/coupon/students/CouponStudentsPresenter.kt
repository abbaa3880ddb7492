/*
 * Presenter for a screen that lists an organisation's students in pages and saves coupons aimed at
 * them. Each request body holds a GraphQL-style query string and a variables object built from the
 * stored access token. Responses come back on the UI scheduler and go to the attached view.
 * Student paging state lives in offset, hasMore and loading: loadStudents reads offset while
 * building variables and moves it forward only after a full page arrives. Every subscription goes
 * into the shared CompositeDisposable. Coupon create, update and user-update calls handle results
 * the same way: the first error message goes to the view, otherwise the response is passed on.
 */
package app.coupon.students

import io.reactivex.disposables.CompositeDisposable

import android.util.Log
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * V is the view this presenter drives. The three constructor arguments go straight to
 * BasePresenter, and the code reads them back through getDataManager, getSchedulerProvider and
 * getCompositeDisposable.
 */
class CouponStudentsPresenter<V : CouponStudentsViewContract> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponStudentsPresenterContract<V> {

    /**
     * True while a student page request is in flight. loadStudents sets it, its callbacks clear
     * it, and isLoading reports it.
     */
    private var loading = false
    /**
     * Turns false once a page returns fewer than limit students. resetOffset turns it back on.
     */
    private var hasMore = true
    /**
     * Count of students already fetched, sent as the offset variable. It grows by limit for each
     * full page.
     */
    private var offset = 0
    /**
     * Page size sent as the limit variable. A shorter page marks the last one.
     */
    private val limit = 20

    /**
     * Fetches one page of the org's students with name, mobile, image and id, plus up to 10 batch
     * names and 20 course names each. The appended mapper returns an empty list when withAuth is
     * missing. Otherwise it returns data.list and data.studentsCount, the shape that
     * StudentsResponse and StudentsPage deserialize.
     */
    private val studentsQuery = "query (\$token: String!, \$limit: Int!, \$offset: Int! ,\$sortKey:String!,\$search:String,\$courses:[String], \$batches:[String], \$appDownloads:EnumAppDownloadsType) {\n withAuth(token: \$token) {\nuser {org {students(limit:\$limit, offset:\$offset , sortKey:\$sortKey ,search:\$search, batches:\$batches, courses:\$courses, appDownloads:\$appDownloads) {\nuser {\nname\n mobile\nimageUrl\nid\n }\nbatches(limit:10, offset: 0){\nname\n}\nmyCourses(limit:20, offset:0){\nname\n}}}}}}\nmapper<safejs-  \nif(!data.withAuth){ \nreturn {data: {list:[]}}}\nreturn {data: {list: data.withAuth.user.org.students, studentsCount: data.studentsCount}}-js>\n"

    /**
     * Creates a coupon under fabricate, and code is required here. The mapper yields data.coupon,
     * or null when fabricate is empty.
     */
    private val createCouponMutation = "mutation (\$token: String!, \$name: String!, \$code: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n  mutationWithAuth(token: \$token) {\n    fabricate {\n      coupon(name: \$name, code: \$code, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n        name\n        id\n        code\n        org {\n          id\n          name\n        }\n        createdBy {\n          name\n        }\n      }\n    }\n  }\n}\nmapper<safejs-\nif(!data.mutationWithAuth.fabricate){\n  return {data:{coupon:null}}\n}\nreturn {data: {coupon: data.mutationWithAuth.fabricate.coupon}}\n-js>\n"
    /**
     * Takes the same variables as creation, but code is optional and selects the existing coupon
     * whose fields are changed. The mapper returns null when update or coupon is missing.
     */
    private val updateCouponMutation = "mutation (\$token: String!, \$code : String, \$name: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n  mutationWithAuth(token: \$token) {\n      update {\n      coupon(code: \$code){\n      update(name: \$name, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n        name\n        id\n        code\n        org {\n          id\n          name\n        }\n        createdBy {\n          name\n        }\n      }\n    }\n  }\n}}\nmapper<safejs-\nif(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n  return {data:{coupon:null}}\n}\nreturn {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n-js>\n"

    /**
     * Changes only the user filter selection of the coupon found by code. Missing results map to
     * null the same way as in the full update.
     */
    private val updateCouponUsersMutation = "mutation (\$token: String!, \$code : String, \$appliedFiltersUsers: [FilterSelectionProjection]) {\n  mutationWithAuth(token: \$token) {\n      update {\n      coupon(code: \$code){\n      update(appliedFiltersUsers: \$appliedFiltersUsers) {\n        name\n        id\n        code\n        org {\n          id\n          name\n        }\n        createdBy {\n          name\n        }\n      }\n    }\n  }\n}}\nmapper<safejs-\nif(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n  return {data:{coupon:null}}\n}\nreturn {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n-js>\n"

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Restarts paging at the first page with hasMore on.
     */
    private fun resetOffset() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Wraps the query string and the variables from buildStudentsVariables into the body sent to
     * fetchStudentsResponse.
     */
    private fun buildStudentsRequest(filters: HashMap<String, String>?, query: String, search: String?): JsonObject {
        val params = JsonObject()
        params.addProperty("query", query)
        params.add("variables", buildStudentsVariables(filters, search))
        return params
    }

    /**
     * Maps each coupon model field to the variable of the same name used by both save mutations,
     * and adds the access token. With a null model, every field except token goes in as JSON null,
     * because Gson's addProperty and add store null as JsonNull.
     */
    private fun buildCouponVariables(couponCreateModel: CouponCreateModel?): JsonObject {
        val params = JsonObject()
        params.addProperty("token", getDataManager().getAccessToken())
        params.addProperty("discountType", couponCreateModel?.discountType)
        params.addProperty("creditMode", couponCreateModel?.creditMode)
        params.addProperty("amount", couponCreateModel?.amount)
        params.addProperty("maxAmount", couponCreateModel?.maxAmount)
        params.addProperty("startDateTime", couponCreateModel?.startDateTime)
        params.addProperty("endDateTime", couponCreateModel?.endDateTime)
        params.addProperty("minimumCartValueAllowed", couponCreateModel?.minimumCartValueAllowed)
        params.addProperty("name", couponCreateModel?.name)
        params.addProperty("code", couponCreateModel?.code)
        params.addProperty("couponType", couponCreateModel?.couponType)
        params.addProperty("isApplicableToAllCourses", couponCreateModel?.isApplicableToAllCourses)
        params.addProperty("isApplicableToAllStudents", couponCreateModel?.isApplicableToAllStudents)
        params.addProperty("totalLimit", couponCreateModel?.totalLimit)
        params.addProperty("userLimit", couponCreateModel?.userLimit)
        params.addProperty("isVisible", couponCreateModel?.isVisible)
        params.add("appliedFiltersCourses", couponCreateModel?.appliedFiltersCourses)
        params.add("appliedFiltersUsers", couponCreateModel?.appliedFiltersUsers)
        params.addProperty("isActive", couponCreateModel?.isActive)
        // The access token is kept out of the log
        val loggedParams = JsonObject()
        // Only this logging copy leaves out the token. params itself still carries it to the
        // request.
        for ((key, value) in params.entrySet()) {
            if (key != "token") loggedParams.add(key, value)
        }
        Log.d("COUPON_STUDENT","variables: $loggedParams")
        return params
    }

    // Drops the first and last character, then splits the rest on commas
    private fun parseIdList(value: String?): JsonArray {
        val array = JsonArray()
        // A null or empty filter value gives an empty array, so the variable is sent as [].
        if (value.isNullOrEmpty()) return array

        // For example "[a,b]" becomes "a,b" and then the array ["a","b"]. A value with no comma
        // gives a one-element array.
        val trimmed = value.substring(1, value.length - 1)
        val ids = trimmed.split(",")
        for (id in ids) {
            array.add(id)
        }
        return array
    }

    // The last element, without its surrounding quotes, decides the type; "2" means new app downloads
    private fun mapAppDownloads(appDownloads: JsonArray?): String {
        // Used when the array is null or empty.
        var rawValue = "APP_DOWNLOADS"
        if (appDownloads != null) {
            for (download in appDownloads) {
                // Elements from parseIdList are JSON strings, whose toString includes the quotes.
                // For ["1","2"] the last element prints as "2" with its quotes, the trim leaves 2,
                // and the result is NEW_APP_DOWNLOADS.
                val trimmed = download.toString()
                rawValue = trimmed.substring(1, trimmed.length - 1)
            }
        }
        return if (rawValue == "2") "NEW_APP_DOWNLOADS" else "APP_DOWNLOADS"
    }

    /**
     * Builds the variables for studentsQuery from the current offset, the search text and three
     * filter entries, each parsed with parseIdList.
     */
    private fun buildStudentsVariables(filters: HashMap<String, String>?, search: String?): JsonObject {
        var requestParams = JsonObject()
        requestParams.addProperty("token", getDataManager().getAccessToken())
        requestParams.addProperty("limit", limit)
        requestParams.addProperty("offset", offset)
        // Students also send their own stored id as studentId.
        if (isStudent()) {
            requestParams.addProperty("studentId", getDataManager().getStoredUserId().toString())
        }

        // Resolve values from filters

        val courseIds = parseIdList(filters?.get("courseId"))
        val batchIds = parseIdList(filters?.get("batchId"))
        val appDownloadIds = parseIdList(filters?.get("appDownloadId"))



        // Always set. With no appDownloadId filter the request still asks for APP_DOWNLOADS.
        requestParams.addProperty("appDownloads", mapAppDownloads(appDownloadIds))

        requestParams.add("batches", batchIds)
        // The sort key is fixed. Only offset, search and the filters change between requests.
        requestParams.addProperty("sortKey", "created")
        requestParams.addProperty("search", search)
        requestParams.add("courses", courseIds)

        return requestParams
    }

    override fun isLoading(): Boolean = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Sends only the coupon code and the new user filter selection. The response goes to
     * onUsersUpdated unless its first error carries a message.
     */
    override fun updateCouponUsers(studentsProjectionArray: JsonArray, couponCode: String) {
        getCompositeDisposable().add(
            getDataManager().fetchCouponBase(buildUpdateUsersRequest(studentsProjectionArray, couponCode))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { response ->
                        response?.errors?.get(0)?.message?.let {
                            getView()?.onError(it)
                        } ?: run {
                            getView().onUsersUpdated(response)
                        }
                    },
                    // Failures are ignored
                    { }
                )
        )
    }

    /**
     * isUpdate picks the update mutation over the create one, and both get the same variables from
     * buildCouponVariables. The first error message, if any, goes to onError; otherwise the
     * response goes to onCouponSaved.
     */
    override fun saveCoupon(couponCreateModel: CouponCreateModel?, isUpdate: Boolean) {
        getCompositeDisposable().add(
            getDataManager().fetchCouponBase(buildSaveCouponRequest(couponCreateModel, isUpdate))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { response ->
                        response?.errors?.get(0)?.message?.let {
                            getView()?.onError(it)
                        } ?: run {
                            getView().onCouponSaved(response)
                        }
                    },
                    // Failures are ignored
                    { }
                )
        )
    }

    private fun buildSaveCouponRequest(couponCreateModel: CouponCreateModel?, isUpdate: Boolean): JsonObject {
        val params = JsonObject()
        if (isUpdate) params.addProperty("query", updateCouponMutation) else params.addProperty("query", createCouponMutation)
        params.add("variables", buildCouponVariables(couponCreateModel))
        return params
    }

    /**
     * Unlike buildCouponVariables, this sends only token, code and appliedFiltersUsers, and logs
     * nothing.
     */
    private fun buildUpdateUsersRequest(studentsProjectionArray: JsonArray, couponCode: String): JsonObject {
        val params = JsonObject()
        params.addProperty("query", updateCouponUsersMutation)
        val requestParams = JsonObject()
        requestParams.addProperty("token", getDataManager().getAccessToken())
        requestParams.addProperty("code", couponCode)
        requestParams.add("appliedFiltersUsers", studentsProjectionArray)
        params.add("variables", requestParams)
        return params
    }

    override fun hasMore(): Boolean = hasMore

    /**
     * reset is passed through to showStudents along with the response.
     */
    override fun loadStudents(reset: Boolean, query: String?, filters: HashMap<String, String>?) {
        // With no view attached the call does nothing, so loading and offset stay as they were.
        if (!isViewAttached()) return

        getView()?.showLoading()
        setLoading(true)
        // Must run before the request below is built, because the variables capture offset at that
        // moment.
        if (reset) resetOffset()

        getCompositeDisposable().add(
            getDataManager().fetchStudentsResponse(buildStudentsRequest(filters, studentsQuery, query))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ value ->
                    if (!isViewAttached()) return@subscribe

                    getView()?.hideLoading()
                    setLoading(false)
                    // Only the first error's message is read.
                    val error = value?.errors?.get(0)?.message
                    // valid ends up true when an error was shown, so the page is skipped; loading
                    // is cleared either way, so paging can ask again.
                    val valid = if (error != null) {
                        getView()?.let { it.onError(error); true } == true
                    } else false

                    if (!valid) {
                        val list = value?.data?.list
                        // A missing list leaves offset and hasMore unchanged and shows nothing.
                        if (list != null) {
                            // Example with limit 20: a page of 20 moves offset from 0 to 20 and
                            // keeps hasMore true. A page of 7 sets hasMore false and leaves offset
                            // where it was.
                            if (list.size < limit) {
                                setHasMore(false)
                            } else {
                                setHasMore(true)
                                offset += limit
                            }
                            getView().showStudents(reset, value)
                        }
                    }
                }, {
                    // On failure only the spinner and loading flag are reset. Offset does not
                    // move, so the next call asks for the same page.
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    setLoading(false)
                })
        )
    }

    /**
     * Fetches the screen's filter options with the stored token. Unlike loadStudents, it leaves
     * the loading flag untouched.
     */
    override fun loadFilters() {
        if (!isViewAttached()) return

        getView()?.showLoading()
        getCompositeDisposable().add(
            getDataManager().getFilterScreen(getDataManager().getAccessToken(), "recommend")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    if (!isViewAttached()) return@subscribe
                    getView()?.showFilters(response)
                    getView()?.hideLoading()
                }, {
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                })
        )
    }
}
