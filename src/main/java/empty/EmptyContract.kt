package empty

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the empty screen; ActivityModule binds it to EmptyPresenter.
 */
interface EmptyContract<V : MvpView> : MvpPresenter<V>
