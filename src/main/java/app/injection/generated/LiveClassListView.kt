/*
 * Screen contract the live class presenter drives: progress and errors, info and paged list
 * results with their reset or clear flag, the credits prompt and the outcome of a deletion.
 */
package app.injection.generated

import app.mvp.MvpView
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.liveClasses.LiveClassInfoDataModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponse

interface LiveClassListView : MvpView {
    fun showLiveClassInfo(liveClassInfoDataModel: LiveClassInfoDataModel, reset: Boolean)
    fun showCreditsExhaustedDialog(creditsExhaustedMessage: CreditsExhaustedMessage)
    fun showLiveClassList(liveClassResponse: LiveClassListingResponse, clearList: Boolean)
    fun onLiveClassDeleted()
    fun resetFragment()
    fun showError(message: String?)
}
