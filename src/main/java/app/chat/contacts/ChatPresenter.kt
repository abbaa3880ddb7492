package app.chat.contacts

import app.mvp.MvpPresenter

/**
 * The chat contacts screen's presenter.
 */
interface ChatPresenter<V : ChatContactsView> : MvpPresenter<V> {

    /** Loads the user's chat contacts and hands them to the view. */
    fun fetchChatContacts()
}
