/*
 * loadMessages both fetches messages and starts listen, which subscribes once to the socket bus
 * for this conversation. A new message event triggers another fetch after lastMessageId, so the
 * list only grows by newer pages. Sending and deleting go through the socket, and the results come
 * back as events or as an acknowledgement. All subscriptions live in the base composite, so
 * detachView ends them.
 */
package co.valmera.app.ui.common.chat.chatwindow

import app.data.DelegatingApiService
import app.payment.di.isNotInvalid
import app.socket.AcknowledgementCallback
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.MessageV2
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import schedulers.SchedulerProvider
import java.util.UUID
import javax.inject.Inject

/**
 * Presenter of the chat window screen, provided through ActivityModule as ChatWindowContract.
 * Messages are read from the conversation's REST endpoint and sent over the app's chat socket
 * (ValmeraApplication.eventTracker); the socket's message events for the open conversation make
 * it read what came after the last message shown.
 */
class ChatWindowPresenter<V : ChatWindowView> @Inject constructor(dataManager: DelegatingApiService,
                                          schedulerProvider: SchedulerProvider,
                                          compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatWindowContract<V> {

    /**
     * The single socket subscription; while it is non-null, listen does not subscribe again.
     */
    private var events: Disposable? = null
    /**
     * The id of the last message in the latest non-empty page, which the socket events and send
     * acknowledgements use as the cursor.
     */
    private var lastMessageId: String? = null

    /**
     * The stored appVersionCode, passed where these calls take this parameter, or null when
     * isNotInvalid rejects it.
     */
    private val tutorIdParam: Int? get() = dataManager.appVersionCode.takeIf { it.isNotInvalid }

    override fun getUserId(): Int = dataManager.storedUserId

    override fun loadConversation(participantId: String) {
        // Loading is hidden on success here and by handleError on failure.
        view.showLoading()
        compositeDisposable.add(dataManager.getConversationByIds(dataManager.userName, participantId, tutorIdParam,
            dataManager.batchId.takeIf { it.isNotInvalid })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe
                view.hideLoading()
                // Only the first matching conversation is used; an empty list leaves the screen as
                // it is, with loading hidden.
                response.conversationResponse?.conversationList?.firstOrNull()?.let { view.onConversationLoaded(it) }
            }, { throwable -> handleError(throwable as? RetrofitException, null, null) }))
    }

    override fun loadMessages(conversationId: String, lastMessageId: String?) {
        // listen runs before the fetch, but only the first call subscribes.
        listen(conversationId)
        compositeDisposable.add(dataManager.getConversationMessages(dataManager.userName, conversationId, lastMessageId, tutorIdParam, dataManager.batchId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe
                // A missing body becomes an empty list, so the view still updates its empty state.
                val messages = response.data?.messages ?: ArrayList()
                // An empty page keeps the previous cursor; for example, after a page ending in
                // message m5 and then an empty page, the next fetch still asks after m5.
                messages.lastOrNull()?.messageId?.let { this.lastMessageId = it }
                view.showMessages(messages)
            }, { throwable -> handleError(throwable as? RetrofitException, null, null) }))
    }

    /**
     * Connects the app's chat socket if the home has not (over polling), and follows its message
     * events for this conversation: a new message is read, a delete goes to the view.
     */
    private fun listen(conversationId: String) {
        // This runs once per presenter, whatever conversation id later calls pass.
        if (events != null) return
        val application = ValmeraApplication.context as ValmeraApplication
        // The socket connects with the user name.
        application.eventTracker.connect(dataManager.userName, 0)
        events = application.getSocketEventRxBus().toObservable()
            .ofType(MessageSocketEvent::class.java)
            .filter { it.conversationId == conversationId }
            .observeOn(schedulerProvider.ui())
            .subscribe { event ->
                if (!isViewAttached()) return@subscribe
                // An added message is fetched rather than built from the event; any other type,
                // such as a delete, goes to the view.
                if (event.type == "add") loadMessages(conversationId, lastMessageId) else view.onMessageEvent(event)
            }
        // Adding the subscription to the composite means detachView's clear ends it along with the
        // REST calls.
        compositeDisposable.add(events!!)
    }

    override fun sendMessage(conversationId: String, text: String) {
        val message = MessageV2()
        message.conversationId = conversationId
        // A fresh random key goes with every message sent.
        message.messageIdentifierKey = UUID.randomUUID().toString()
        message.messageType = 1
        message.messageText = text
        (ValmeraApplication.context as ValmeraApplication).eventTracker.emitMessage(message, object : AcknowledgementCallback {
            // The acknowledgement may arrive on any thread. The error path moves to the UI
            // scheduler before touching the view, and the reload path runs on io through
            // loadMessages.
            override fun onAcknowledged(message: MessageSocketEvent) {
                // The server answers with the stored message, or with why it refused it.
                if (message.type == "add") loadMessages(conversationId, lastMessageId)
                else compositeDisposable.add(Observable.just(message).observeOn(schedulerProvider.ui())
                    .subscribe { if (isViewAttached()) view.onError(it.message) })
            }
        })
    }

    /**
     * Nothing is removed locally; the message disappears only when the socket's delete event
     * reaches the view through listen.
     */
    override fun deleteMessage(conversationId: String, messageId: String) {
        (ValmeraApplication.context as ValmeraApplication).eventTracker.emitMessageAction(conversationId, messageId, "delete")
    }

    override fun loadReportMeta() {
        // No loading is shown; the sheet opens only when the answer carries data.
        compositeDisposable.add(dataManager.getConversationReportMeta(dataManager.userName, tutorIdParam, dataManager.storedUserId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (isViewAttached()) response.data?.let { view.showReportSheet(it) }
            }, { throwable -> handleError(throwable as? RetrofitException, null, null) }))
    }

    override fun reportConversation(conversationId: String, reportIds: ArrayList<Int>, comment: String) {
        // On success, the server's own message text is shown to the user.
        compositeDisposable.add(dataManager.reportAbusiveChat(dataManager.userName, ReportAbusiveChat(conversationId, reportIds, comment),
            tutorIdParam, dataManager.storedUserId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (isViewAttached()) view.showMessage(response.message)
            }, { throwable -> handleError(throwable as? RetrofitException, null, null) }))
    }
}
