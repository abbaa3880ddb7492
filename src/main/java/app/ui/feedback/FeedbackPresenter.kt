/*
 * Extends the MVP presenter contract with one call that returns a string screen key.
 */
package app.ui.feedback

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface FeedbackPresenter<V : MvpView> : MvpPresenter<V> {
    fun screenKey(): String
}
