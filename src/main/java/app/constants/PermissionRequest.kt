package app.constants

import permission.PermissionModel

/**
 * Sealed, so a when over PermissionRequest must list every PermissionGroup subclass or have an
 * else branch. Adding a subclass breaks every exhaustive when that lacks an else.
 */
sealed class PermissionRequest(
    val id: Int,
    val permissions: List<PermissionModel>,
    var enabled: Boolean = false,
    var selected: Boolean = false,
    var tags: List<PermissionModel> = emptyList(),
    var items: List<PermissionModel> = emptyList(),
    var extras: List<PermissionModel> = emptyList(),
) {
    /**
     * Each subclass forwards only id and the list and adds no members. Every instance therefore
     * starts with enabled and selected false and with tags, items and extras empty.
     */
    class PermissionGroup26(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup28(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup25(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)



    class PermissionGroup5(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup6(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup8(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup12(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup10(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup11(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup9(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup20(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup21(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup4(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup2(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup3(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup1(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup23(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup27(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup22(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup24(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup7(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup15(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup14(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup13(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup18(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup19(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)



    class PermissionGroup17(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


    class PermissionGroup16(
        id: Int,
        permissionsList: List<PermissionModel>,
    ) : PermissionRequest(id, permissionsList)


}
