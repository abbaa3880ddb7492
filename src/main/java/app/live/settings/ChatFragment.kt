package app.live.settings

import androidx.lifecycle.Observer
import events.ChatOptionClickEvents
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class LiveChatObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any FunctionAdapter observer with an equal delegate, even one of another adapter
        // class, so a fresh wrapper around the same function equals the registered one.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the delegate so that adapters that are equal share a hash code.
        return getFunctionDelegate().hashCode()
    }
}

class IsTutorMessageReference(private val fragment: ChatFragment) : Function1<String, Boolean> {

    override fun invoke(currentUserId: String): Boolean {
        return fragment.isMessageFromTutor(currentUserId)
    }
}

class ChatOptionClickReference(private val fragment: ChatFragment) : Function1<ChatOptionClickEvents, Unit> {

    override fun invoke(option: ChatOptionClickEvents) {
        fragment.onChatOptionClicked(option)
    }
}

class ChatItemClickReference(private val fragment: ChatFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.onChatItemClicked()
    }
}
