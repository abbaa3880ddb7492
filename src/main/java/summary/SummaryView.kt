package summary

import app.mvp.MvpView

/**
 * View of the summary screen, bound in ActivityModule.
 */
interface SummaryView : MvpView
