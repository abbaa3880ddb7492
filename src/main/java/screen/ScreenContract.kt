package screen

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the screen screen; ActivityModule binds it to ScreenPresenter.
 */
interface ScreenContract<V : MvpView> : MvpPresenter<V>
