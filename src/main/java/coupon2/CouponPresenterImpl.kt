/*
 * Sends a coupon code to the backend as a GraphQL-style request and routes the result to the
 * attached view. applyCoupon builds the JSON body from the stored user name, the code and the
 * query text. It fetches on the io scheduler and delivers on the ui scheduler. It keeps the
 * subscription in the shared disposable container handed to the base presenter.
 */
package coupon2

import app.data.DelegatingApiService
import co.valmera.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.JsonObject

class CouponPresenterImpl<V : CouponView> @Inject
internal constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponPresenter<V> {

    // The body has two keys: variables, holding token and code, and query, holding couponQuery.
    private fun buildCouponRequest(couponCode: String): JsonObject {
        val params = JsonObject()
        val variable = JsonObject()
        variable.addProperty("token", dataManager.userName)
        variable.addProperty("code", couponCode)
        params.add("variables", variable)
        params.addProperty("query", couponQuery)
        return params
    }


    override fun applyCoupon(couponCode: String) {
        compositeDisposable.add(dataManager.fetchCouponBase(buildCouponRequest(couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    var isShowError = false
                    // Only the first error's message is shown; if errors exist but that message is
                    // null, the response still goes to showCoupon.
                    if (response?.errors != null) {
                        val errorMsg = response.errors?.get(0)?.message
                        if (errorMsg != null) {
                            view?.showToast(errorMsg)
                            isShowError = true
                        }
                    }

                    if (!isShowError) {
                        if (response != null) {
                            view?.showCoupon(response)
                        } else {
                            view?.showCouponError(couponCode)
                        }
                    }
                }, {
                    // Any failure of the stream, such as a network error, is reported against the
                    // code that was tried.
                    view?.showCouponError(couponCode)
                }))
    }


    // Besides the query, the text carries a mapper block that returns an empty coupon list when
    // the user has no coupon.
    private val couponQuery =
            "query(\$token : String! ,\$code : String!){\n" +
            "  withAuth(token:\$token){\n" +
            "    user{\n" +
            "      coupon(code:\$code)\n" +
            "      {\n" +
            "        id\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "       if(!data.withAuth.user.coupon){\n" +
            "       return {data:{coupon:[]}} }\n" +
            "      return {data: {coupon: data.withAuth.user.coupon}} -js>"

}
