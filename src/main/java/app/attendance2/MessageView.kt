package app.attendance2

import app.mvp.MvpView

interface MessageView : MvpView {
    fun showMessage(message: String?)
    fun hideProgress()
}
