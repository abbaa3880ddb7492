/*
 * Declares the view contract, which adds one error-message callback to MvpView.
 */
package app.batch2

import app.mvp.MvpView

interface BatchView : MvpView {
    fun showError(msg: String?)
}
