package summary

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the summary screen; ActivityModule binds it to SummaryPresenter.
 */
interface SummaryMvpPresenter<V : MvpView> : MvpPresenter<V>
