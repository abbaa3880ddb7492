package schedule

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the schedule screen; ActivityModule binds it to SchedulePresenter.
 */
interface ScheduleMvpPresenter<V : MvpView> : MvpPresenter<V>
