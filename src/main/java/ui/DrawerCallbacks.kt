package ui

import app.constants.PermissionRequest

/**
 * What the home screens' drawer activity answers: a permission request's result, and the app
 * update prompt's action and back press.
 */
interface DrawerCallbacks {
    fun onPermissionResult(permissionUseCase: PermissionRequest)
    fun onUpdateAction()
    fun onBackPressedInternal()
}
