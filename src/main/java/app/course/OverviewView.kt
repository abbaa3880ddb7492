/*
 * Lists the display callbacks an overview screen implements: title, states, overview content,
 * social links, error and empty states, progress and content visibility, duration, bookmark,
 * coupon messages and template batch id. getBatchId is the one member that returns a value,
 * reading the batch id back from the view.
 */
package app.course

import co.valmera.app.data.model.videostore.overview.GetOverviewModel

interface OverviewView {

    fun showTitle(title: String)

    fun showStates(states: GetOverviewModel.States)

    fun showOverview(metaData: GetOverviewModel.MetaData, overview: GetOverviewModel.OverViewModel)

    fun showSocialLinks(social: GetOverviewModel.SocialLinks)

    fun showError(error: String)

    fun showErrorCode(code: Int, error: String)

    fun showEmptyState()

    fun hideProgress()

    fun showContent()

    fun hideContent()

    fun onRetry()

    fun setDuration(expectedDuration: Long)

    fun setLoading(loading: Boolean)

    fun setBookmarked(bookmarked: Boolean)

    fun getBatchId(): Long

    fun showCouponMessage(couponCode: String, validity: Boolean)

    fun showNoInternet()

    fun showCoupon(couponCode: String, validity: Boolean)

    fun showBatchId(templateBatchId: Int?)

}
