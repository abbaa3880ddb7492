/*
 * View contract that receives loaded tab order settings and is told when saving succeeded.
 */
package app.soldanix

import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import app.mvp.MvpView

interface SoldaNixView : MvpView{
    fun showSoldaNix(soldaNixOrderSettings: SoldaNixOrderSettings)
    fun onTabsSaved()
}
