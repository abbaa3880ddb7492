package items

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the items screen; ActivityModule binds it to ItemPresenter.
 */
interface ItemPresenterContract<V : MvpView> : MvpPresenter<V>
