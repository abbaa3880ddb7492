/*
 * Drives a paged coupon list for the attached view and sends GraphQL mutations that toggle a
 * coupon's active flag or delete it. fetchCoupons builds a request from the current offset, limit
 * and search, runs it on the io scheduler, handles the result on the ui scheduler and, on success,
 * updates hasMore and offset before handing the response to showCoupons. The two mutations go
 * through fetchCouponDetails and report back through onCouponMutated. Offset, hasMore and loading
 * persist between calls, so a fresh list needs resetOffset before the request is built. Every
 * subscription is added to the shared CompositeDisposable.
 */
package app.coupon.tutor

import co.valmera.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import javax.inject.Inject

class CouponListPresenter<V : CouponListView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CouponListMvpPresenter<V> {

    /**
     * Position of the first coupon in the next request. It advances by limit only after a
     * successful page that came back full.
     */
    private var offset = 0
    /**
     * Page size sent with each listing request. It is also the threshold that decides hasMore.
     */
    private var limit = 20
    private var hasMore = true
    /**
     * True from the start of fetchCoupons until its response or failure arrives; the mutations
     * never touch it.
     */
    private var loading = false
    private var pageState = 0

    /**
     * Listing query with variables token, limit, offset and search. The text after the GraphQL
     * body is a mapper<safejs- … -js> script section that reshapes data and sets data.totalCount.
     */
    var couponListQuery =
        "query (\$token: String!, \$limit : Int,  \$offset : Int,\$search : String ) {\n  withAuth(token: \$token) {\n    user {\n      language\n      region\n      tutor{\n        id\n        coupons(limit:\$limit, offset: \$offset, couponType:ALL, courseIds:[], userIds: [], search:\$search ){\n       id\n       name\n       code\n       startDateTime\n       endDateTime\n       amount\n       maxAmount\n       couponType\n       discountType\n       isActive\n       isDeleted\n       isExpired\n       isLifetime\n       isExhausted\n       isEditable\n       redeemCount(state: SETTLED)\n         \n        }\n      }\n      \n    }\n  }\n}\nmapper<safejs-\nconst totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\ndata = couponListing(data.withAuth.user.tutor.coupons, totalCount, data.withAuth.user.language, data.withAuth.user.region);\nif(data!=null){\ndata.totalCount = totalCount;}\n-js>"

    /**
     * Delete mutation keyed by coupon code; its mapper section yields the coupon node, or null
     * when there is none.
     */
    var deleteCouponQuery =
        "mutation(\$token: String!,\$code: String! ){\n  mutationWithAuth(token:\$token){\n    update{\n      coupon(code:\$code){\n        deleteCoupon\n        \n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;\n-js> "

    /**
     * Update mutation that sets isActive on the coupon with the given code; its mapper section
     * yields the update result or null.
     */
    var updateCouponQuery =
        "mutation(\$token: String!,\$code: String!,\$isActive : Boolean){\n  mutationWithAuth(token:\$token){\n    update{\n      coupon(code:\$code){\n       update(isActive:\$isActive){\n        id\n      }\n        \n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n-js> "


    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun setPageState(pageState: Int) {
        this.pageState = pageState
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun fetchCoupons(reset: Boolean, search: String?) {
        // With no view attached, nothing is requested and loading stays unchanged.
        if (!isViewAttached()) return
        getView()?.showLoading();
        setLoading(true);
        // The offset has to be reset before the request is built on the next step, because
        // buildListingRequest reads offset when it is called.
        if (reset) {
            resetOffset()
        }
        getCompositeDisposable().add(
            getDataManager().fetchCouponListing(buildListingRequest(search)).subscribeOn(
                getSchedulerProvider().ioThread()
            )
                .observeOn(getSchedulerProvider().uiThread())

                .subscribe({

                    setPageState(1);
                    if (!isViewAttached()) return@subscribe

                    getView()?.hideLoading()
                    setLoading(false);
                    if (it != null && it.errors != null) {
                        // handling stops only once an error message was shown
                        if (it.errors?.get(0)?.message?.let { it1 -> getView()?.showMessage(it1) } != null) return@subscribe
                    }

                    // Worked example with limit 20. A page of 20 sets hasMore and moves offset
                    // from 0 to 20. A following page of 7 clears hasMore and leaves offset at 20.
                    // If coupons is null, neither value changes.
                    it?.data?.coupons?.let { coupons ->
                        if (coupons.size < limit) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += limit
                        }
                    }


                    // The view receives the whole response together with the reset flag and search
                    // used for this request, even when the coupon list was null.
                    getView()?.showCoupons(reset, it, search)


                }, {
                    // A failed request clears loading and hides the spinner. The offset
                    // is unchanged, so a retry asks for the same page.
                    setLoading(false);
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()

                })

        )

    }

    /**
     * Unlike fetchCoupons, this neither checks for an attached view nor touches the loading flag
     * or spinner.
     */
    override fun updateCoupon(code: String?, isActive: Boolean) {

        getCompositeDisposable().add(
            getDataManager().fetchCouponDetails(buildUpdateRequest(code, isActive)).subscribeOn(
                getSchedulerProvider().ioThread()
            )
                .observeOn(getSchedulerProvider().uiThread())
                .subscribe({

                    // The same rule as the listing applies here. The callback stops only if the
                    // first error has a message and a view was there to show it; otherwise the
                    // response still goes to onCouponMutated.
                    if (it != null && it.errors != null) {
                        if (it.errors?.get(0)?.message?.let { it1 -> getView()?.showMessage(it1) } != null) return@subscribe
                    }
                    // isActive echoes the requested value rather than one read from the response.
                    getView().onCouponMutated(it, false, isActive)

                }, { error ->
                    getView()?.showMessage(error.message ?: error.toString())
                })

        )

    }

    override fun deleteCoupon(code: String?) {
        getCompositeDisposable().add(
            getDataManager().fetchCouponDetails(buildDeleteRequest(code)).subscribeOn(
                getSchedulerProvider().ioThread()
            )
                .observeOn(getSchedulerProvider().uiThread())
                .subscribe({

                    if (it != null && it.errors != null) {
                        if (it.errors?.get(0)?.message?.let { it1 -> getView()?.showMessage(it1) } != null) return@subscribe
                    }
                    // A delete is reported with isDeleted true and isActive false, whatever the
                    // response holds.
                    getView().onCouponMutated(it, true, false)

                }, { error ->
                    getView()?.showMessage(error.message ?: error.toString())
                })

        )
    }

    /**
     * Builds a body of the form {"variables":{token, offset, limit, search}, "query":
     * couponListQuery}. A null search is sent as JSON null by Gson. The token variable is filled
     * from getUserName().
     */
    fun buildListingRequest(search: String?): JsonObject {
        val requestParams = JsonObject()
        val variableParams = JsonObject()
        variableParams.addProperty("token", getDataManager().getUserName())
        variableParams.addProperty("offset", offset)
        variableParams.addProperty("limit", limit)
        variableParams.addProperty("search", search)
        requestParams.add("variables", variableParams)
        requestParams.addProperty("query", couponListQuery)
        return requestParams

    }


    /**
     * Wraps the update mutation and its variables. A null isActive would be sent as JSON null.
     */
    fun buildUpdateRequest(code: String?, isActive: Boolean?): JsonObject {
        val requestParams = JsonObject()

        requestParams.addProperty("query", updateCouponQuery)
        requestParams.add("variables", buildUpdateVariables(code, isActive))
        return requestParams

    }

    fun buildUpdateVariables(code: String?, isActive: Boolean?): JsonObject {
        val params = JsonObject()
        params.addProperty("token", getDataManager().getUserName())
        params.addProperty("code", code)
        params.addProperty("isActive", isActive)

        return params
    }

    /**
     * Wraps the delete mutation and its variables, which hold token and code.
     */
    fun buildDeleteRequest(code: String?): JsonObject {
        val requestParams = JsonObject()

        requestParams.addProperty("query", deleteCouponQuery)
        requestParams.add("variables", buildDeleteVariables(code))
        return requestParams

    }

    fun buildDeleteVariables(code: String?): JsonObject {
        val params = JsonObject()
        params.addProperty("token", getDataManager().getUserName())
        params.addProperty("code", code)

        return params
    }


    /**
     * Restarts paging from the first page and sets hasMore again. fetchCoupons calls it when reset
     * is true.
     */
    fun resetOffset() {
        offset = 0
        setHasMore(true)

    }


}
