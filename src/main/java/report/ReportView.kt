package report

import app.mvp.MvpView

/**
 * View of the report screen, bound in ActivityModule.
 */
interface ReportView : MvpView
