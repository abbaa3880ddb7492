package branerio

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the BraneRio screen; ActivityModule serves it with GenericPresenter.
 */
interface SharePresenter<V : MvpView> : MvpPresenter<V>
