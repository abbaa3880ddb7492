package app.organization

import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import app.permissions.Permission as PermissionRequest

interface ResourceActionsListener {
    fun removeItem(id: String?)
    fun addItems(selectionState: Int, vararg items: PermissionRequest?)
    /**
     * Returns a non-null array even though each tag may be null.
     */
    fun resolveCourseTags(vararg tagSequence: String?): Array<PermissionRequest>
    fun isOrgKeyValid(orgKey: String?): Boolean
    val organizationDetails: OrganizationDetails?
}
