package app.util

import android.os.Build

/** The Android versions whose behaviour the app follows. */
object VersionInfo {

    /** Android 10 (Q) or later: files go under the shared Downloads folder. */
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Android 11 or later: storage is scoped, so writing needs no write permission. */
    fun hasScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** Android 13 or later: media access is asked per kind (images, video, audio), and notifications need a permission. */
    fun hasMediaPermissions(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
