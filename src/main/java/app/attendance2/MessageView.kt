/*
 * MVP view contract that redeclares showMessage and hideProgress from MvpView.
 */
package app.attendance2

import app.mvp.MvpView

interface MessageView : MvpView {
    override fun showMessage(message: String?)
    override fun hideProgress()
}
