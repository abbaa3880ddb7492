/*
 * Searches a list of room participants by name and reports completion, no results and a lone host
 * through LiveData flags. Each searchParticipants call replaces the stored trimmed query and the
 * result list returned by getParticipants. An empty query copies the passed list, and the
 * no-results flag follows the result size in both branches. updateSingleParticipantState reads the
 * room list from LiveSessionChatManager, not the search results.
 */
package app.hms.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import live.chat2.LiveSessionChatManager
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class RoomParticipantsViewModel @Inject constructor(
    application: Application,
    private val dataManager: DelegatingApiService,
    private val base: BaseActivity2
) : AndroidViewModel(application), BaseContract {
    private var searchQuery = ""
    private val participants = CopyOnWriteArrayList<RoomParticipants>()

    private val searchCompletedMutable = MutableLiveData<Boolean>()
    val searchCompleted: LiveData<Boolean>
        get() = searchCompletedMutable

    private val showSingleParticipantStateMutable = MutableLiveData<Boolean>()
    val showSingleParticipantState: LiveData<Boolean>
        get() = showSingleParticipantStateMutable

    private val noResultsFoundMutable = MutableLiveData<Boolean>()
    val noResultsFound: LiveData<Boolean>
        get() = noResultsFoundMutable

    fun updateSingleParticipantState() {
        showSingleParticipantStateMutable.value = isSingleHostParticipant(
            LiveSessionChatManager.getInstance().getRoomParticipants()
        ) && searchQuery.isEmpty()

    }

    fun searchParticipants(
        searchQuery: String,
        participantsList: List<RoomParticipants>
    ) {
        // Trimmed before storing, so a query of only spaces counts as empty and shows the whole
        // list; getSearchQuery returns the trimmed text.
        this.searchQuery = searchQuery.trim()
        participants.clear()

        if (this.searchQuery.isNotEmpty()) {
            val query = this.searchQuery.lowercase()

            // Lowercase substring match; a null name never matches. The query " Bo " becomes "bo"
            // and matches "Bob" and "Bora".
            participants.addAll(
                participantsList.filter { participant ->
                    (participant.name?.lowercase()?.contains(query) == true)
                }
            )

        } else {
            participants.addAll(participantsList)
        }

        // Also true when the query is empty and the passed list is empty.
        noResultsFoundMutable.value = participants.isEmpty()
        searchCompletedMutable.value = true
    }

    fun getSearchQuery(): String {
        return searchQuery
    }

    fun getParticipants(): CopyOnWriteArrayList<RoomParticipants> {
        return participants
    }

    /**
     * The size check runs first, so an empty list returns false without indexing.
     */
    fun isSingleHostParticipant(participantList: CopyOnWriteArrayList<RoomParticipants>): Boolean {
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
