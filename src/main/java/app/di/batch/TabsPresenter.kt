package app.di.batch

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract for loading the store's tab list.
 */
interface TabsPresenter<V : MvpView> : MvpPresenter<V> {
    fun fetchTabs()

    /** The help videos stream, so the help layouts are offered only online. */
    fun isHelpEnabled(): Boolean
}
