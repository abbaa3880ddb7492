package chatconversation

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the chat conversation screen; ActivityModule binds it to ChatConversationPresenter.
 */
interface ChatConversationMvpPresenter<V : MvpView> : MvpPresenter<V>
