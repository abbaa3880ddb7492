/*
 * Lets the presenter hand the screen a tab list or an error message.
 */
package app.di.batch

import co.valmera.app.data.model.videostore.storetabs.TabModel
import app.mvp.MvpView

interface TabsView : MvpView {
    fun showTabs(tabs: ArrayList<TabModel>?)
    fun showError(message: String)
}
