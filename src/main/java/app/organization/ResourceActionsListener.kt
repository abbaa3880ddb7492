/*
 * Declares the callbacks a host supplies to show toasts, request or check permissions, and expose
 * organization details, which may be null.
 */
package app.organization

import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import app.permissions.Permission as PermissionRequest

interface ResourceActionsListener {
    fun showToast(message: String?)
    fun checkPermissions(requestCode: Int, vararg permissionRequests: PermissionRequest?)
    fun checkPermissions(vararg permissions: String): Array<PermissionRequest>
    fun isPermissionGranted(permission: String?): Boolean
    val organizationDetails: OrganizationDetails?
}
