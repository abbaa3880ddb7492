/*
 * Broadcasts posted objects to current subscribers of one PublishSubject, so late subscribers miss
 * earlier events.
 */
package app.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EventBus {

    private val subject = PublishSubject.create<Any>()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun getSubject(): Observable<Any> {
        return subject
    }
}
