/*
 * View contract for showing a message, hiding progress and rendering batch content results.
 */
package app.presenter.di

import app.mvp.MvpView
import co.valmera.app.data.model.videostore.content.GetBatchContentModel

interface ContentView2 : MvpView {
    override fun showMessage(message: String?)
    override fun hideProgress()
    /**
     * The argument is nullable, so implementations must handle a missing batch content model.
     */
    fun showContentList(message: GetBatchContentModel.BatchContentModel?)
}
