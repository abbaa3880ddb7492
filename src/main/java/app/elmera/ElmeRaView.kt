/*
 * Declares a view that shows loading and receives sharing data.
 */
package app.elmera

import app.mvp.MvpView
import co.valmera.app.ui.common.appSharability.data.ElmeRaData

interface ElmeRaView:MvpView
{
    override fun showLoading()

    fun showSharingData(elmeRaData: ElmeRaData)
}
