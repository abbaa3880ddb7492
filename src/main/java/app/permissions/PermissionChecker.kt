/*
 * Answers whether one Permission is currently granted to the app by comparing the platform's
 * self-permission check with PERMISSION_GRANTED.
 */
package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {

    @JvmStatic
    fun isGranted(context: Context, permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.toString()) == PackageManager.PERMISSION_GRANTED
}
