/*
 * Receives the item chosen in a bottom sheet with that sheet's tag.
 */
package app.ui.bottomsheet2

import app.mvp.MvpView
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO

interface BottomSheetListener : MvpView {
    fun onItemSelected(item: MyBottomSheetDTO, tag: String?)
}
