/*
 * Carries coupon text, a tag list, detail, duration and resource texts, price data and three
 * deeplinks, with every field nullable.
 */
package co.valmera.app.data.model.antmedia.createSessionRM

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.data.model.liveClasses.Details
import co.valmera.app.data.model.liveClasses.DurationText
import co.valmera.app.data.model.liveClasses.ResourseDataText
import co.valmera.app.data.model.videostore.course.CourseBaseModel

import java.util.ArrayList

/**
 * Every field has a default, so an instance can be built with any subset of fields; only
 * couponText defaults to an empty string rather than null, and courseTagList may also hold null
 * entries.
 */
data class LivePurchasePopupModel(
    val couponText: String? = "",
    val courseTagList: ArrayList<EmblemModel?>? = null,
    val details: Details? = null,
    val durationText: DurationText? = null,
    val resourseDataText: ResourseDataText? = null,
    val priceDetails: CourseBaseModel? = null,
    val couponDeeplink: DeeplinkModel? = null,
    val buyNowDeeplink: DeeplinkModel? = null,
    val redirectDeeplink: DeeplinkModel? = null
)
