/*
 * Handles the confirm dialog for a live card. Users whose role is 1 stop the session described by
 * paramList, which must then be non-null. Other users delete the card's session by its id and
 * isAgora flag.
 */
package app.batch4

import app.dialogs.MessageImageDialog
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.common.deeplink.ParamList

class LiveCardClickListener(private val fragment: BatchDetailsFragment, private val paramList: ParamList?, private val card : BatchList.LiveCard) : MessageImageDialog.ImageDialogListener {
    override fun onConfirm(pos: Int) {
         if (fragment.viewModel.getDataManager().userRole == 1) {
            fragment.viewModel.stopSession(paramList!!)
        } else {
            fragment.viewModel.deleteSession(card.liveSessionId, card.isAgora)
        }
    }

    override fun onCancel(pos: Int) {

    }
}
