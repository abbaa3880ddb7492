package report

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the report screen; ActivityModule binds it to ReportPresenter.
 */
interface ReportMvpPresenter<V : MvpView> : MvpPresenter<V>
