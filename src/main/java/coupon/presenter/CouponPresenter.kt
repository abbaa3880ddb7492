/*
 * Turns coupon management actions into GraphQL request bodies, sends them through the data manager
 * and routes each response to the attached CouponView. Every action method calls a build...Request
 * helper that pairs one of the query string fields with a variables JsonObject, and every
 * variables object carries dataManager.userName as token plus the coupon code. Each call runs on
 * the io scheduler, is observed on the ui scheduler and is added to the shared
 * compositeDisposable. Responses are handled the same way throughout: a first error message goes
 * to onError, stream failures go to onError with their message or text, and anything else reaches
 * a view callback.
 */
package coupon.presenter

import app.data.DelegatingApiService
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Constructor parameters are not properties here; they pass straight to BasePresenter, whose
 * dataManager, schedulerProvider, compositeDisposable and view members the methods below use.
 */
class CouponPresenter<V : CouponView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable

)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),CouponPresenterContract<V>
{
    /**
     * Each query field pairs a GraphQL document with a trailing mapper<safejs- ... -js> block;
     * here the block sets data to the coupon node, or to null when no coupon comes back. Only
     * $token and $code are needed, so buildCodeVariables fills it.
     */
    var deleteCouponQuery = "mutation(\$token: String!,\$code: String! ){\n" +
            "  mutationWithAuth(token:\$token){\n" +
            "    update{\n" +
            "      coupon(code:\$code){\n" +
            "        deleteCoupon\n" +
            "        \n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" + "mapper<safejs-\n" + "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;\n" + "-js> "

    /**
     * Declares $isActive as a nullable Boolean, matching the Boolean? accepted by
     * buildToggleActiveVariables; the mapper narrows data to the update node, which carries only
     * id.
     */
    var toggleCouponActiveQuery =
        "mutation(\$token: String!,\$code: String!,\$isActive : Boolean){\n" +
                "  mutationWithAuth(token:\$token){\n" +
                "    update{\n" +
                "      coupon(code:\$code){\n" +
                "       update(isActive:\$isActive){\n" +
                "        id\n" +
                "      }\n" +
                "        \n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" + "mapper<safejs-\n" + "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" + "-js> "

    /**
     * $totalLimit is a nullable Int, so a null totalLimit from updateTotalLimit is still a valid
     * variable; the mapper keeps only the update node with its id.
     */
    var totalLimitQuery = "mutation (\$token: String!,\$code: String!,\$totalLimit:Int,){\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "    update{\n" +
            "      coupon(code:\$code) {\n" +
            "        update(totalLimit:\$totalLimit){\n" +
            "          id\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" + "mapper<safejs-\n" + "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" + "-js> "

    /**
     * Same shape as totalLimitQuery, differing only in the userLimit argument passed to update.
     */
    var userLimitQuery =
        "mutation (\$token: String!,\$code: String!,\$userLimit:Int,){\n" + "  mutationWithAuth(token: \$token) {\n" +
                "    update{\n" +
                "      coupon(code:\$code) {\n" +
                "        update(userLimit:\$userLimit){\n" +
                "          id\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" + "mapper<safejs-\n" + "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" + "-js> "


    /**
     * Same shape again, with minimumCartValueAllowed declared as Float to match the Float? taken
     * by updateMinCartValue.
     */
    var minCartValueQuery =
        "mutation (\$token: String!,\$code: String!,\$minimumCartValueAllowed:Float,){\n" +
                "  mutationWithAuth(token: \$token) {\n" +
                "    update{\n" +
                "      coupon(code:\$code) {\n" +
                "        update(minimumCartValueAllowed:\$minimumCartValueAllowed){\n" +
                "          id\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" + "mapper<safejs-\n" + "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" + "-js> "


    /**
     * Reads the coupon together with the user's language and region; unlike the mutations, $code
     * is nullable here. When a coupon is present the mapper replaces data with couponUsed(coupon,
     * language, region), then sets createdBy to "Created by " plus the creator name, adding "
     * (Self)" when the creator id equals data.withAuth.user.id, and copies amount and discountType
     * (as type) back from the raw coupon, which is kept in temp before data is overwritten.
     */
    var couponDetailsQuery = "query (\$token: String!,\$code : String) {\n" +
            "  withAuth(token: \$token) {\n" +
            "    user{\n" +
            "      language\n" +
            "      region\n" +
            "      coupon(code:\$code){\n" +
            "          code\n" +
            "          amount\n" +
            "          discountType\n" +
            "          maxAmount\n" +
            "          couponType\n" +
            "          name\n" +
            "        totalLimit\n" +
            "        isActive\n" +
            "        userCount\n" +
            "        userLimit\n" +
            "        courseCount\n" +
            "        minimumCartValueAllowed\n" +
            "        startDateTime\n" +
            "        endDateTime\n" +
            "        isExhausted\n" +
            "        isApplicableToAllCourses\n" +
            "        redeemCount(state: SETTLED)\n" +
            "        createdBy {\n" +
            "           id\n" +
            "           name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n\n" +
            "\nmapper<safejs-\n" +
            "if (data.withAuth.user.coupon) {\n" +
            "const temp = data.withAuth.user.coupon;\n" +
            "  const postText = temp.createdBy.id === data.withAuth.user.id ? ' (Self)': '';\n" +
            "  data = couponUsed(data.withAuth.user.coupon, data.withAuth.user.language, data.withAuth.user.region);\n" +
            "  data.createdBy = \"Created by \" + temp.createdBy.name + postText ;\n" +
            "  data.amount = temp.amount;\n" +
            "  data.type = temp.discountType\n" +
            "; } else {\n" +
            "    data = null;\n" +
            "  }\n" +
            "-js>"


    /**
     * Only the first entry of errors is shown. A null view skips showError and falls through to
     * showUpdateResult. Stream failures are passed to the view's onError.
     */
    override fun toggleCouponActive(code: String, isActive: Boolean) {
        // The request runs on the io scheduler and the result arrives on the ui scheduler; adding
        // the Disposable to compositeDisposable ties its lifetime to that container.
        compositeDisposable.add(dataManager.fetchCouponDetails(buildToggleActiveRequest(code, isActive))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({b ->
                var bHandled = false
                // A null response skips the error checks and reaches showUpdateResult as a null
                // couponDetails.
                if (b != null){
                    var list  = b.errors
                    if (list != null){
                        val message = list[0].message
                        if (message != null) {
                            view?.let {
                                it.onError(message)
                                bHandled = true
                            }
                        }
                    }
                }
                if (!bHandled) {
                              // false is the isDelete flag; isActive echoes the requested state,
                              // not a value read from the response.
                              view.showUpdateResult(b,false, isActive)
                }

            },{ t -> view?.onError(t.message ?: t.toString()) }))
    }

    /**
     * Gson's addProperty stores a null isActive as JSON null, so the variable is sent explicitly
     * as null rather than left out.
     */
    fun buildToggleActiveVariables(code : String, isActive : Boolean?)
            : JsonObject {
        val params = JsonObject()
        params.addProperty("token", dataManager.userName)
        params.addProperty("code", code)
        params.addProperty("isActive",isActive)
        return params
    }

    /**
     * For code "SAVE10" and 499.5f this yields token from dataManager.userName, code "SAVE10" and
     * minimumCartValueAllowed 499.5.
     */
    fun buildMinCartValueVariables(code : String, minCartValue : Float?)
            : JsonObject {
        val params = JsonObject()
        params.addProperty("token", dataManager.userName)
        params.addProperty("code", code)
        params.addProperty("minimumCartValueAllowed",minCartValue)
        return params
    }

    /**
     * Same error routing as toggleCouponActive: the first error's message goes to onError when a
     * view is attached, otherwise the result falls through.
     */
    override fun deleteCoupon(code: String) {
        compositeDisposable.add(dataManager.fetchCouponDetails(buildDeleteCouponRequest(code))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({b ->
                var bHandled = false
                if (b != null){
                    var list  = b.errors
                    if (list != null){
                        val message = list[0].message
                        if (message != null) {
                            // bHandled only becomes true inside let, so with no view attached the
                            // code still reaches showUpdateResult below.
                            view?.let {
                                it.onError(message)
                                bHandled = true
                            }
                        }
                    }
                }
                if (!bHandled) {
                    // isDelete is true and isActive is fixed at false for a deletion.
                    view.showUpdateResult(b, true, false)
                }
            },{ t -> view?.onError(t.message ?: t.toString()) }))
    }

    /**
     * For totalLimit 50 the variables are token, code and totalLimit 50; a null limit is sent as
     * JSON null.
     */
    fun buildTotalLimitVariables(code : String, totalLimit : Int?)
            : JsonObject {
        val params = JsonObject()
        params.addProperty("token", dataManager.userName)
        params.addProperty("code", code)
        params.addProperty("totalLimit", totalLimit)
        return params
    }

    /**
     * Routes a successful response to showUpdateMessage instead of showUpdateResult, tagging it
     * with an update type.
     */
    override fun updateUserLimit(code: String, userLimit: Int?) {
        compositeDisposable.add(dataManager.fetchCouponDetails(buildUserLimitRequest(code, userLimit))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({b ->

                var bHandled = false
                if (b != null){
                    var list  = b.errors
                    if (list != null){
                        // Only the first entry of errors is reported; later messages are dropped.
                        val message = list[0].message
                        if (message != null) {
                            view?.let {
                                it.onError(message)
                                bHandled = true
                            }
                        }
                    }
                }

                if (!bHandled) {
                    // 2 marks a user limit update
                    view.showUpdateMessage(b, 2)
                }
            },{ t -> view?.onError(t.message ?: t.toString()) }))
    }

    /**
     * Mirrors buildTotalLimitVariables with the userLimit key expected by userLimitQuery.
     */
    fun buildUserLimitVariables (code : String, userLimit : Int?)
            : JsonObject {
        val params = JsonObject()
        params.addProperty("token", dataManager.userName)
        params.addProperty("code", code)
        params.addProperty("userLimit", userLimit)
        return params
    }
    /**
     * Holds only token and code, shared by the details query and the delete mutation, neither of
     * which takes other variables.
     */
    fun buildCodeVariables (code : String)
            : JsonObject {
        val params = JsonObject()
        params.addProperty("token", dataManager.userName)
        params.addProperty("code", code)
        return params
    }

    /**
     * Unlike the mutations this goes through fetchCoupons, and a result without errors, including
     * null, is handed to showCouponDetails as a CouponModel?.
     */
    override fun getCouponDetails(code: String) {
        compositeDisposable.add(dataManager.fetchCoupons(buildCouponDetailsRequest(code))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({b ->
                var bHandled = false
                if (b != null){
                    var list  = b.errors
                    if (list != null){
                        val message = list[0].message
                        if (message != null) {
                            view?.let {
                                it.onError(message)
                                bHandled = true
                            }
                        }
                    }
                }
                if (!bHandled) {
                    view.showCouponDetails(b)
                }
            },{ t -> view?.onError(t.message ?: t.toString()) }))
    }

    /**
     * Wraps a query string and its variables into the request body sent by the data manager, under
     * the keys query and variables; each build...Request method below follows this pattern.
     */
    fun buildToggleActiveRequest(code: String, isActive: Boolean?) : JsonObject {
        val params = JsonObject()
        params.addProperty("query", toggleCouponActiveQuery)
        params.add("variables", buildToggleActiveVariables(code,isActive))
        return params
    }

    /**
     * Same routing as updateUserLimit, tagging the message with update type 0.
     */
    override fun updateMinCartValue(code: String, minCartValue: Float?) {
        compositeDisposable.add(dataManager.fetchCouponDetails(buildMinCartValueRequest(code, minCartValue))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({b ->

                var bHandled = false
                if (b != null){
                    var list  = b.errors
                    if (list != null){
                        val message = list[0].message
                        if (message != null) {
                            view?.let {
                                it.onError(message)
                                bHandled = true
                            }
                        }
                    }
                }

                if (!bHandled) {
                    // 0 marks a minimum cart value update
                    view.showUpdateMessage(b, 0)
                }

            },{ t -> view?.onError(t.message ?: t.toString()) }))
    }

    /**
     * Pairs couponDetailsQuery with code-only variables for getCouponDetails.
     */
    fun buildCouponDetailsRequest (code: String) : JsonObject{
        val params = JsonObject()
        params.addProperty("query", couponDetailsQuery)
        params.add("variables", buildCodeVariables (code))
        return params
    }
    /**
     * Reuses buildCodeVariables, since deleteCouponQuery declares only $token and $code.
     */
    fun buildDeleteCouponRequest (code: String) : JsonObject{
        val params = JsonObject()
        params.addProperty("query", deleteCouponQuery)
        params.add("variables", buildCodeVariables (code))
        return params
    }

    /**
     * Used by updateMinCartValue; the Float? passes through unchanged to the variables.
     */
    fun buildMinCartValueRequest (code: String, minCartValue : Float?) : JsonObject{
        val params = JsonObject()
        params.addProperty("query", minCartValueQuery)
        params.add("variables", buildMinCartValueVariables(code, minCartValue))
        return params
    }

    /**
     * Used by updateTotalLimit together with totalLimitQuery.
     */
    fun buildTotalLimitRequest (code : String, totalLimit : Int?)
            : JsonObject {
        val params = JsonObject()
        params.addProperty("query", totalLimitQuery)
        params.add("variables", buildTotalLimitVariables(code, totalLimit))
        return params
    }
    /**
     * Used by updateUserLimit; pairs userLimitQuery with its variables.
     */
    fun buildUserLimitRequest (code : String, userLimit : Int?)
            : JsonObject {
        val params = JsonObject()
        params.addProperty("query", userLimitQuery)
        params.add("variables", buildUserLimitVariables(code, userLimit))
        return params
    }

    /**
     * Like the other limit updates: errors go to onError, otherwise showUpdateMessage receives the
     * response with update type 1.
     */
    override fun updateTotalLimit(code: String, totalLimit: Int?) {
        compositeDisposable.add(dataManager.fetchCouponDetails(buildTotalLimitRequest(code, totalLimit))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({b ->
                var bHandled = false
                if (b != null){
                    var list  = b.errors
                    if (list != null){
                        val message = list[0].message
                        if (message != null) {
                            view?.let {
                                it.onError(message)
                                bHandled = true
                            }
                        }
                    }
                }
                if (!bHandled) {
                    // 1 marks a total limit update
                    view.showUpdateMessage(b, 1)
                }
            },{ t -> view?.onError(t.message ?: t.toString()) }))
    }
}
