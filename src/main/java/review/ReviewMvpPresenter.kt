package review

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the review screen; ActivityModule binds it to ReviewPresenter.
 */
interface ReviewMvpPresenter<V : MvpView> : MvpPresenter<V>
