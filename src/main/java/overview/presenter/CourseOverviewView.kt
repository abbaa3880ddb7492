/*
 * Callbacks the overview presenter uses to hand bundles, coupons, states, purchase success and
 * cart results to the screen. showNoBundles covers a bundle response without data.
 */
package overview.presenter

import app.mvp.MvpView
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

interface CourseOverviewView : MvpView {
    fun showBundles(response: BaseBundleModel)
    fun showNoBundles()
    fun showCoupons(response: CourseCouponsModel?)
    fun showPurchaseSuccess()
    fun showStates(states: GetOverviewModel.States?)
    fun showCartResult(orderId: String?, status: String)
}
