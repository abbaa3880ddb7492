package app.misc

import dialog.DialogPrompt
import app.mvp.MvpView

/**
 * Progress, retry, and result-prompt callbacks for the misc screen.
 */
interface MiscView: MvpView {
    fun showProgress()
    fun hideProgress()
    fun onRetry()
    fun onResult(dialogPrompt: DialogPrompt)
}
