package editor

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the editor screen; ActivityModule binds it to EditorPresenter.
 */
interface EditorMvpPresenter<V : MvpView> : MvpPresenter<V>
