/*
 * Lifecycle callback for a confirm dialog: onStart changes the item's active status and closes the
 * dialog, and onStop only closes it.
 */
package app.resources.ui

import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import co.valmera.app.data.model.resources.ResourceItem

class DeleteConfirmCallback(
    private val dialog: ConfirmDialogFragment,
    private val fragment: ResourcesFragment,
    private val item: ResourceItem,
    private val isActive: Boolean
) : LifecycleCallback {
    override fun onStart() {
        // Passes the opposite of isActive, so an active item is set inactive and the other way
        // round.
        fragment.viewModel.updateActiveStatus(item.id, !isActive)
        dialog.dismiss()
    }

    override fun onStop() {
        dialog.dismiss()
    }
}
