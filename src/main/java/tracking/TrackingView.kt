/*
 * Presenter contract that adds trackEvent and declares again the three role checks inherited from
 * MvpPresenter.
 */
package tracking

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface TrackingView<V : MvpView> : MvpPresenter<V> {
    fun trackEvent(value: String)
    override fun isParent(): Boolean
    override fun isStudent(): Boolean
    override fun isTutor(): Boolean
}
