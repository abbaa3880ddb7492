/*
 * Declares the callbacks an MVP presenter uses to hand live session results to its view. They
 * cover slot suggestions, created and existing sessions, assignees, session lists, session
 * details, live data and creation errors, plus showLoader and showError for progress and failure
 * display. Each result arrives as a model object from the liveClasses or antmedia packages.
 */
package app.liveclass.session

import app.mvp.MvpView
import co.valmera.app.data.model.antmedia.CreateSessionErrorModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateData
import co.valmera.app.data.model.antmedia.getExistingSession.ExistingData
import co.valmera.app.data.model.liveClasses.AssigneeData
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.SessionDataModel
import co.valmera.app.data.model.liveClasses.SessionResponse
import co.valmera.app.data.model.liveClasses.SlotsLiveClassSuggestionDataModel
import java.text.ParseException

interface LiveSessionView : MvpView {
    fun onSlotSuggestions(data: SlotsLiveClassSuggestionDataModel)
    fun onLiveSessionCreated(data: CreateLiveSessionResponseModel)
    /**
     * Both the list and its entries may be null, so implementations must check each.
     */
    fun onAssigneesLoaded(assignees: ArrayList<AssigneeData?>?)
    fun showLoader()
    fun onSessionEnded()
    /**
     * Marks for Java callers that this callback may throw the checked ParseException.
     */
    @Throws(ParseException::class)
    fun onSessionListLoaded(resp : SessionResponse)
    fun onSessionCreated(response: CreateData)
    fun onExistingSession(resp: ExistingData)
    fun onSessionDetails(detailsData: SessionDataModel)
    fun onLiveSessionDetailsLoaded(data: GetLiveSessionDetailsResponse.Data)
    fun onLiveDataLoaded(body: LiveDataResponseModel)
    fun onCreateSessionError(errorData: CreateSessionErrorModel)
    /**
     * The message may be null.
     */
    fun showError(message: String?)
}
