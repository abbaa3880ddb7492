package co.valmera.app.ui.common.chat.chatwindow

import app.mvp.MvpView

/**
 * View of the chat window screen, bound in ActivityModule.
 */
interface ChatWindowView : MvpView
