/*
 * Models a permission request and the outcome that comes back for it as one mutable object. A
 * subclass fixes the kind, and the constructor fixes the request code and the permissions asked
 * for. The granted flag, the settings flag and the three outcome lists start false and empty until
 * a result is written through the setter aliases. Several aliases write the same field, so the
 * last call among them decides what a reader sees. Because the class is sealed, a when over its
 * kinds can be checked for completeness.
 */
package app.constants

import app.permissions.Permission as PermissionModel

/**
 * id and permissions are fixed at construction, but the other five properties are var and shared
 * by everyone holding this instance. Reusing one request therefore carries the previous result
 * until it is overwritten.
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
    // The screens read and fill a request and its result under these names: the request code is
    // id; granted is enabled; the open-settings flag is selected; the three outcome lists are
    // tags, items and extras, in PermissionManager's callback order.
    fun getRequestCode(): Int = id

    /**
     * Reads the flag that both setGranted(Boolean) and setAllGranted write.
     */
    fun isGranted(): Boolean = enabled

    fun setGranted(granted: Boolean) { enabled = granted }

    /**
     * Has the same effect as setGranted with the same argument; there is no separate all-granted
     * state.
     */
    fun setAllGranted(granted: Boolean) = setGranted(granted)

    fun shouldOpenSettings(): Boolean = selected

    /**
     * Returns the same flag as shouldOpenSettings, so the two can never disagree.
     */
    fun isPermanentlyDenied(): Boolean = selected

    fun setShouldOpenSettings(open: Boolean) { selected = open }

    /**
     * Writes the open-settings flag as well, so setHasMissingPermissions(true) makes both
     * isPermanentlyDenied and shouldOpenSettings return true.
     */
    fun setHasMissingPermissions(missing: Boolean) = setShouldOpenSettings(missing)

    /**
     * This overload takes a list and writes tags, not the granted flag; only the argument type
     * picks it over setGranted(Boolean).
     */
    fun setGranted(list: List<PermissionModel>) { tags = list }

    /**
     * Also writes tags, so calling setGranted(a) and then setDenied(b) leaves tags holding b, and
     * a is lost.
     */
    fun setDenied(list: List<PermissionModel>) { tags = list }

    fun setPartiallyGranted(list: List<PermissionModel>) { items = list }

    /**
     * Writes items just like setPartiallyGranted; the two lists share one slot.
     */
    fun setPending(list: List<PermissionModel>) = setPartiallyGranted(list)

    /**
     * Like the other list setters, this replaces the whole list instead of adding to it.
     */
    fun setNeverAskAgain(list: List<PermissionModel>) { extras = list }

    /**
     * Every PermissionGroup kind below only forwards the code and list to the base class and adds
     * nothing, so they differ from one another only in their runtime type.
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

    /**
     * The kinds the screens request and test results against. PermissionFragment and
     * BaseViewHolder pick the result's kind from the request code; screens build them from the
     * array BaseContract.checkPermissions gives.
     */
    class Standard(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList) {
        // Lets a caller pass an array; toMutableList copies its elements into a new list, so later
        // changes to the array do not reach the request.
        constructor(id: Int, permissions: Array<out PermissionModel>) : this(id, permissions.toMutableList())
    }

    class Gallery(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList) {
        /**
         * Has the same array-copying constructor as Standard's; Camera, Microphone and Storage
         * repeat it.
         */
        constructor(id: Int, permissions: Array<out PermissionModel>) : this(id, permissions.toMutableList())
    }

    class Camera(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList) {
        constructor(id: Int, permissions: Array<out PermissionModel>) : this(id, permissions.toMutableList())
    }

    class Microphone(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList) {
        constructor(id: Int, permissions: Array<out PermissionModel>) : this(id, permissions.toMutableList())
    }

    class Storage(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList) {
        constructor(id: Int, permissions: Array<out PermissionModel>) : this(id, permissions.toMutableList())
    }

    /**
     * These kinds, unlike the five above, take only a List and have no array constructor.
     */
    class DefaultPermissionRequest(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList)

    class GroupPermissionRequest(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList)

    class SinglePermissionRequest(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList)

    class RationalePermissionRequest(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList)

    class SpecialPermissionRequest(id: Int, permissionsList: List<PermissionModel>) : PermissionRequest(id, permissionsList)
}
