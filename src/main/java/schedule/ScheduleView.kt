package schedule

import app.mvp.MvpView

/**
 * View of the schedule screen, bound in ActivityModule.
 */
interface ScheduleView : MvpView
