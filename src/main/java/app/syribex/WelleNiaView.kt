/*
 * Declares the operations the card screen exposes: progress and dialog display, a countdown
 * update, opening deeplinks in several forms, and a schedule card update by position.
 */
package app.syribex

import app.data.DelegatingApiService
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import java.util.HashMap

interface WelleNiaView {
    fun updateCountdown(millisUntilFinished: Long, isLive: Boolean)
    fun showProgress()
    fun hideProgress()
    fun showDialog(message: String?, header: String?)
    fun getPresenter(): DelegatingApiService
    fun openDeeplink(deeplinkModel: DeeplinkModel?)
    /**
     * This receives two nullable deeplinks, a primary and a fallback; the choice between them
     * belongs to the implementer.
     */
    fun openDeeplinkWithFallback(validDeeplink: DeeplinkModel?, fallbackDeeplink: DeeplinkModel?)
    fun handleDeeplink(deeplinkModel: DeeplinkModel?, isIntent: Boolean)
    fun openDeeplinkWithParams(
        deeplinkModel: DeeplinkModel,
        paramMap: HashMap<String, Any>
    )

    /**
     * The schedule model may be null, while the position is always given.
     */
    fun updateScheduleCard(position: Int, myScheduleCardDataModel: YourScheduleCardsDataModel?)
}
