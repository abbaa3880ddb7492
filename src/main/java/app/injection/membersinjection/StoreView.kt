/*
 * The screen shows either the tabs or an error state; the bundle and tag it gets go back through
 * the presenter's retry.
 */
package app.injection.membersinjection

import android.os.Bundle
import app.mvp.MvpView
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel

/**
 * View side of the store screen: shows the store's tabs, or an error state that can retry the
 * failed request.
 */
interface StoreView : MvpView {
    /**
     * Gets null when the response has no data.
     */
    fun showTabs(storeTabs: ArrayList<DynamicStoreTabsModel>?)
    override fun showErrorState(bundle: Bundle?, tag: String?, statusMessage: String?)
}
