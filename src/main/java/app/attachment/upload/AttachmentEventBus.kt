package app.attachment.upload

/**
 * Every uploaded file reports progress and completion through one instance of this bus, which is
 * read on the main thread by the dialog.
 */
class AttachmentEventBus {
    private val events = bx.a_2.d<AttachmentEvent>()

    fun emit(socketEvent: AttachmentEvent) {
        events.onNext(socketEvent)
    }

    fun observe(): dw.l_2<AttachmentEvent> = events
}
