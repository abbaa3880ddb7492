package planner

import app.mvp.MvpView

/**
 * View of the planner screen, bound in ActivityModule.
 */
interface PlannerView : MvpView
