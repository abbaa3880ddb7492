/*
 * Presenter contract for loading a batch's tab order settings and saving an edited order as JSON.
 */
package app.soldanix

import com.google.gson.JsonObject
import app.mvp.MvpPresenter
import app.mvp.MvpView

interface SoldaNixPresenter<V:MvpView> : MvpPresenter<V> {
    fun loadSoldaNix(batchCode: String)
    fun saveSoldaNix(jsonTabsObject: JsonObject, batchCode: String)
}
