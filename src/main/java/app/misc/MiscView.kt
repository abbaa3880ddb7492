/*
 * View contract restating MvpView's progress and retry callbacks and adding a dialog-prompt
 * result.
 */
package app.misc

import dialog.DialogPrompt
import app.mvp.MvpView

interface MiscView: MvpView {
    override fun showProgress()
    override fun hideProgress()
    override fun onRetry()
    fun onResult(dialogPrompt: DialogPrompt)
}
