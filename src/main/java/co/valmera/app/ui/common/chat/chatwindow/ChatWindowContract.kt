package co.valmera.app.ui.common.chat.chatwindow

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the chat window screen; ActivityModule binds it to ChatWindowPresenter.
 */
interface ChatWindowContract<V : MvpView> : MvpPresenter<V>
