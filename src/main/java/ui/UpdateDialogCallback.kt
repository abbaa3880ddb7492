/*
 * Maps the sheet's two DialogActionListener actions onto the update prompt's own callbacks, so
 * implementers supply only onUpdateAction and onBackPressedInternal; onPermissionResult defaults
 * to doing nothing.
 */
package ui

import app.constants.PermissionRequest
import app.dialog.sheet.DialogActionListener

/**
 * What the app update prompt calls back on the screen that shows it (the home screens' drawer
 * activity): its action, its back press, and a permission request's result.
 */
interface UpdateDialogCallback : DialogActionListener {
    fun onPermissionResult(permissionUseCase: PermissionRequest) {}
    fun onUpdateAction()
    fun onBackPressedInternal()

    // The sheet's close or back is the prompt's back press; its save button is the update action.
    override fun onPrimaryAction() = onBackPressedInternal()
    override fun onSecondaryAction() = onUpdateAction()
}
