/*
 * Contract for a view that receives a NameId, confirms, dismisses and supplies a title.
 */
package app.cowner

import app.mvp.MvpView
import co.valmera.app.data.model.base.NameId

interface NameSelectionView : MvpView {
    fun setNameId(list: NameId?)
    fun onConfirm()
    fun onDismiss()
    fun getTitle(): String?
}
