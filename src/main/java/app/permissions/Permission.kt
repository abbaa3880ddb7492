/*
 * Maps each runtime permission the app requests to its Android manifest permission string, and
 * maps a string back to a Permission by exact match.
 */
package app.permissions

import android.Manifest

/** The runtime permissions the app asks for; toString() is the manifest name. */
enum class Permission(private val manifestName: String) {
    CAMERA(Manifest.permission.CAMERA),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    SEND_SMS(Manifest.permission.SEND_SMS),
    RECEIVE_SMS(Manifest.permission.RECEIVE_SMS),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS),
    WRITE_CONTACTS(Manifest.permission.WRITE_CONTACTS),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    /**
     * These four are written as literal strings rather than Manifest constants.
     * fromManifestPermission compares them character for character, so each must equal the
     * system's permission name exactly.
     */
    READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES"),
    READ_MEDIA_VIDEO("android.permission.READ_MEDIA_VIDEO"),
    READ_MEDIA_AUDIO("android.permission.READ_MEDIA_AUDIO"),
    POST_NOTIFICATIONS("android.permission.POST_NOTIFICATIONS");

    /**
     * PermissionChecker and PermissionManager pass this string to the system, so it must stay the
     * manifest name.
     */
    override fun toString(): String = manifestName

    companion object {
        /** The permission with this manifest name; throws IllegalArgumentException for one the app does not ask for. */
        @JvmStatic
        fun fromManifestPermission(manifestName: String): Permission =
            values().firstOrNull { it.manifestName == manifestName }
                ?: throw IllegalArgumentException("Unknown permission $manifestName")
    }
}
