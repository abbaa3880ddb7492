package planner

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the planner screen; ActivityModule binds it to PlannerPresenter.
 */
interface PlannerMvpPresenter<V : MvpView> : MvpPresenter<V>
