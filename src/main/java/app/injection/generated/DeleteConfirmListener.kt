package app.injection.generated

import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import co.valmera.app.data.model.videostore.content.ContentBaseModel

/**
 * Deletes the given live class once the user confirms, and dismisses the dialog either way.
 */
class DeleteConfirmListener(
    private val dialog: ConfirmDialogFragment,
    private val fragment: LiveStreamFragment,
    private val model: ContentBaseModel
) : LifecycleCallback {

    /**
     * Confirming fires the delete request and closes the dialog right away; the result reaches the
     * fragment later through the presenter's view callbacks.
     */
    override fun onStart() {
        fragment.presenter.deleteLiveClass(
            model.id,
            model.isAgora,
            model.isNewService,
            model.liveSessionId
        )
        dialog.dismiss()
    }

    /**
     * Cancelling only closes the dialog and leaves the live class untouched.
     */
    override fun onStop() {
        dialog.dismiss()
    }
}
