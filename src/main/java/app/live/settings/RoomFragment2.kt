package app.live.settings

import android.view.View
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import app.constants.AppUtils

fun RoomFragment2.ListUpdateEventCoroutine() {
    // With the tabs shown, the list follows the selected tab; with them hidden, every participant
    // is listed.
    if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) {
        refreshJob()
        val participants = if (isDemoTab()) demoUser else getPurchasedParticipants()
        submitList(participants)
    } else {
        submitList(getViewModel().getAllParticipants())
    }
}

fun RoomFragment2.RoomTextCheckCoroutine() {
    val message = roomFragmentBinding.messageInput.text.toString()
    // An empty message leaves the current list as it is.
    if (AppUtils.isNotEmpty(message)) {
        val participants = roomViewModel.getFilteredList()
        submitList(participants)
    }
}

/**
 * Bound to one fragment instance and passes the query on unchanged; the fragment stays reachable
 * while this object is held.
 */
class BlockedUserReference(private val fragment: RoomFragment2) : Function1<String?, Boolean> {

    override fun invoke(query: String?): Boolean {
        return fragment.isBlockedUser(query)
    }
}

class BlockStatusReference(private val fragment: RoomFragment2) : Function3<String?, Int, String?, Unit> {

    /**
     * Passes s, t and m through in the same order.
     */
    override fun invoke(s: String?, t: Int, m: String?) {
        fragment.onBlockStatusUpdate(s, t, m)
    }
}

class HandRaiseLimitReference(private val fragment: RoomFragment2) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return fragment.isHandRaiseLimitAvailable()
    }
}

class HandRaiseCounterReference(private val fragment: RoomFragment2) : Function1<Boolean, Unit> {

    override fun invoke(isLimitReached: Boolean) {
        fragment.updateHandRaiseCounter(isLimitReached)
    }
}

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class HmsRoomObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Same equality as the other observer adapters: any FunctionAdapter observer with an equal
        // delegate matches.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

class NoPeerJoinedReference(private val fragment: RoomFragment2) : Function0<Unit> {

    override fun invoke() {
        fragment.checkIfNoPeerJoined()
    }
}
