package co.valmera.app.data.model.base

/**
 * A runtime permission as the permissions dialog explains it: the permission string, its title,
 * its text and its icon resource.
 */
data class Permissions(
    var permission: String?,
    var permissionTitle: String?,
    var permissionText: String?,
    var permissionImage: Int
)
