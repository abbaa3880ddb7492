/*
 * Loads a coupon's update history through a GraphQL-style request and hands the result to the
 * attached view. buildRequest packs the user's token and the coupon code as variables next to a
 * fixed query text. fetchCouponHistory sends that request on the io scheduler and delivers the
 * result on the ui scheduler. Its subscription is kept in the shared compositeDisposable. A
 * response that carries errors shows its first message as a toast instead of the history.
 */
package app.di.coupon2

import app.data.DelegatingApiService
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CouponHistoryPresenter<V : CouponHistoryView> @Inject constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponHistoryPresenterProvider<V> {

    /**
     * Dollar signs are escaped so Kotlin keeps $token and $code as GraphQL variable references
     * instead of string templates; the trailing mapper block travels inside the same query string.
     */
    private val query =
            "query (\$token: String!,\$code:String!){\n" +
                    "  withAuth(token: \$token) {\n" +
                    "    user {\n" +
                    "      id\n" +
                    "      language\n" +
                    "      region\n" +
                    "      coupon(code:\$code) {\n" +
                    "        updateHistory {\n" +
                    "          oldVal\n" +
                    "          updatedBy {\n" +
                    "            id\n" +
                    "            name\n" +
                    "          }\n" +
                    "          updatedAt\n" +
                    "          newVal\n" +
                    "          key\n" +
                    "        }\n" +
                    "        createdAt\n" +
                    "        createdBy {\n" +
                    "          id\n" +
                    "          name\n" +
                    "        }\n" +
                    "        amount\n" +
                    "        discountType\n" +
                    "        maxAmount\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "\n" +
                    "mapper<safejs-\n" +
                    "data = mapHistoryUI(data.withAuth.user.coupon, data.withAuth.user.id, data.withAuth.user.language, data.withAuth.user.region);\n" +
                    "-js>\n"


    /**
     * Produces {"variables":{"token":…,"code":…},"query":…}, taking the token from
     * dataManager.userName.
     */
    fun buildRequest(code:String): JsonObject = JsonObject().apply {
        add("variables", JsonObject().apply {
            addProperty("token", dataManager.userName)
            addProperty("code", code)
        })
        addProperty("query", query)
    }


    override fun fetchCouponHistory(code:String) {
        val single = dataManager.fetchCouponHistory(buildRequest(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        // The error callback is empty, so a failed request leaves the view unchanged and shows
        // nothing.
        compositeDisposable.add(single.subscribe(
                { userHistoryModel ->
                    val errorMessage = userHistoryModel?.errors?.get(0)?.message
                    // Only the first error message is shown, and in that case the history is not
                    // passed to the view.
                    if (errorMessage != null && mvpView != null) {
                        mvpView.showToast(errorMessage)
                        return@subscribe
                    }
                    mvpView.showCouponHistory(userHistoryModel)
                },
                { }
        ))
    }
}
