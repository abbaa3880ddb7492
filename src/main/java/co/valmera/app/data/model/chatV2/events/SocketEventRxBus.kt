/*
 * Wraps one PublishSubject that send feeds and toObservable exposes.
 */
package co.valmera.app.data.model.chatV2.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide bus of socket events: the socket and the download reporter send events, screens
 * observe them. Only events sent after a screen subscribes reach it.
 */
class SocketEventRxBus {

    private val subject: PublishSubject<BaseSocketEvent> = PublishSubject.create()

    fun send(event: BaseSocketEvent) {
        subject.onNext(event)
    }

    /**
     * Typed as Observable, so callers can subscribe without reaching onNext; filter with ofType to
     * take one event kind.
     */
    fun toObservable(): Observable<BaseSocketEvent> = subject
}
