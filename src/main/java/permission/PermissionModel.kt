package permission

/**
 * One permission of a permission group; the groups only carry them in lists.
 */
class PermissionModel
