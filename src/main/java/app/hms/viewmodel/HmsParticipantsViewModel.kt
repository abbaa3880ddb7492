/*
 * Filters a live room's participants by name for a participants screen. Three LiveData flags tell
 * the screen when a search has finished, when nothing matched and when only the host is present.
 * searchParticipants overwrites the stored query and the result list that getSearchQuery and
 * getParticipants return. An empty query fills the results from LiveChatManager's room list rather
 * than from the list passed in. BaseContract calls go to the injected activity.
 */
package app.hms.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import live.chat2.LiveChatManager
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class HmsParticipantsViewModel @Inject constructor(
    application: Application,
    private val dataManager: DelegatingApiService,
    private val base: BaseActivity2
) : AndroidViewModel(application), BaseContract {
    private var searchQuery = ""

    /**
     * Returned directly by getParticipants, so callers hold the same list that each search clears
     * and refills.
     */
    private val participants = CopyOnWriteArrayList<HMSRoomParticipants>()

    private val searchCompletedMutable = MutableLiveData<Boolean>()
    val searchCompleted: LiveData<Boolean>
        get() = searchCompletedMutable

    private val showSingleParticipantStateMutable = MutableLiveData<Boolean>()
    val showSingleParticipantState: LiveData<Boolean>
        get() = showSingleParticipantStateMutable

    private val noResultsFoundMutable = MutableLiveData<Boolean>()
    val noResultsFound: LiveData<Boolean>
        get() = noResultsFoundMutable

    /**
     * True only when the room has exactly one participant, of userType 0, and no search query is
     * stored.
     */
    fun updateSingleParticipantState() {
        showSingleParticipantStateMutable.value = isSingleHostParticipant(
            LiveChatManager.getInstance().getRoomParticipants()
        ) && searchQuery.isEmpty()
    }

    fun searchParticipants(
        searchQuery: String,
        participantsList: CopyOnWriteArrayList<HMSRoomParticipants>
    ) {
        this.searchQuery = searchQuery
        participants.clear()
        if (searchQuery.isNotEmpty()) {
            participantsList.forEach {
                // Case-insensitive substring match; a null name never matches. For the query "an",
                // both "Ann" and "Dan" match.
                if (it.name?.lowercase()?.contains(searchQuery.lowercase()) == true) {
                    participants.add(it)
                }
            }
            noResultsFoundMutable.value = participants.isEmpty()
        } else {
            // With an empty query the passed list is ignored, and the no-results flag is cleared
            // even if the room list is empty.
            noResultsFoundMutable.value = false
            participants.addAll(LiveChatManager.getInstance().getRoomParticipants())
        }

        searchCompletedMutable.value = true
    }

    fun getSearchQuery(): String {
        return searchQuery
    }

    fun getParticipants(): CopyOnWriteArrayList<HMSRoomParticipants> {
        return participants
    }

    fun isSingleHostParticipant(participantList: CopyOnWriteArrayList<HMSRoomParticipants>): Boolean {
        return (participantList.size == 1 && participantList[0].userType == 0)
    }

    override fun handleError(e: RetrofitException?, bundle: Bundle?, error: String?) {
        base.handleError(e, bundle, error)
    }

    override fun onRetry(bundle: Bundle?, message: String?) {
        base.onRetry(bundle, message)
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    override fun setLoading(isLoading: Boolean) {
        base.setLoading(isLoading)
    }
}
