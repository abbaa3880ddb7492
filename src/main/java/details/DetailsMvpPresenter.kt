package details

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the details screen; ActivityModule binds it to DetailsPresenter.
 */
interface DetailsMvpPresenter<V : MvpView> : MvpPresenter<V>
