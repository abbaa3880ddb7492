package tracking

import app.mvp.MvpPresenter

/**
 * Adds event tracking and role checks to an MVP presenter.
 */
interface TrackingView<V> : MvpPresenter<V> {
    fun trackEvent(value: String)
    fun isParent(): Boolean
    fun isStudent(): Boolean
    fun isTutor(): Boolean
}
