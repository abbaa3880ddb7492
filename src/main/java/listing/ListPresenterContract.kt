package listing

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the listing screen; ActivityModule binds it to ListPresenter.
 */
interface ListPresenterContract<V : MvpView> : MvpPresenter<V>
