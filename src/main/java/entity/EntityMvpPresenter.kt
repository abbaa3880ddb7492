package entity

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the entity screen; ActivityModule binds it to EntityPresenter.
 */
interface EntityMvpPresenter<V : MvpView> : MvpPresenter<V>
