/*
 * One PublishSubject sends each posted object to every current subscriber. Nothing is stored or
 * replayed, so a subscriber only gets events posted after it subscribes.
 */
package events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Live session events of one chat manager: posted from the socket and room listeners, read as an
 * Rx stream of LiveEvents (listen) or as a channel of every event (openSubscription).
 */
class EventBus {

    private val subject = PublishSubject.create<Any>()

    fun post(event: Any) {
        subject.onNext(event)
    }

    /**
     * Posts that are not LiveEvents, such as MutedEvent, are filtered out here but still reach the
     * channels from openSubscription.
     */
    fun listen(): Observable<LiveEvent> = subject.ofType(LiveEvent::class.java)

    /** Events posted from now on, until the channel is cancelled. */
    fun openSubscription(): ReceiveChannel<Any> {
        // The unlimited buffer means trySend never fails for lack of room, so a slow reader drops
        // nothing.
        val channel = Channel<Any>(Channel.UNLIMITED)
        val disposable = subject.subscribe { channel.trySend(it) }
        // Closing or cancelling the channel disposes its subject subscription, which stops further
        // sends.
        channel.invokeOnClose { disposable.dispose() }
        return channel
    }
}
