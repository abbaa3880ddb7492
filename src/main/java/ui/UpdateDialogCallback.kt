package ui

import app.constants.PermissionRequest

/**
 * What the app update prompt calls back on the screen that shows it (the home screens' drawer
 * activity): its action, its back press, and a permission request's result.
 */
interface UpdateDialogCallback {
    fun onPermissionResult(permissionUseCase: PermissionRequest)
    fun onUpdateAction()
    fun onBackPressedInternal()
}
