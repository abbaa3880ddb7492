/*
 * Forwards attachment events to current subscribers through a PublishSubject, so events emitted
 * while nobody is subscribed are dropped.
 */
package app.attachment.upload
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AttachmentEventBus {
    private val events = PublishSubject.create<AttachmentEvent>()

    fun emit(socketEvent: AttachmentEvent) {
        events.onNext(socketEvent)
    }

    fun observe(): Observable<AttachmentEvent> = events
}
