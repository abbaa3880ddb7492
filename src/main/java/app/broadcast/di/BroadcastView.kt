/*
 * Lets the broadcast presenter close the dialog and hide progress.
 */
package app.broadcast.di

import app.mvp.MvpView

interface BroadcastView: MvpView {
    fun closeBroadcastDialog()
    override fun hideProgress()
}
