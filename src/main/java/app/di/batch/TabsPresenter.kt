package app.di.batch

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract for loading the store's tab list.
 */
interface TabsPresenter<V : MvpView> : MvpPresenter<V> {
    fun fetchTabs()

    /** Help videos and the help layout are shown to tutors only. */
    fun isHelpEnabled(): Boolean
}
