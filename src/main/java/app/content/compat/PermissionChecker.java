/*
 * Decides whether a pid and uid hold a permission. It first asks Context.checkPermission and then,
 * when the permission has an app op, checks that op for the owning package. checkSelfPermission
 * runs the same check for this process with its own pid, uid and package name.
 */
package app.content.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkPermission(Context context, String permission, int pid, int uid,
                                      String packageName) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String op = AppOpsManagerCompat.permissionToOp(permission);
        // A permission with no app op is decided by the Context check alone.
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }

        // Without a package name, the first package the PackageManager lists for the uid is used.
        // A uid with no packages is denied.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packageNames[0];
        }

        // Only a check of this app's own uid and package goes through checkOrNoteProxyOp. Every
        // other caller is noted with noteProxyOp.
        boolean permissionGranted = Process.myUid() == uid
                && ObjectsCompat.equals(context.getPackageName(), packageName);

        int result;
        if (permissionGranted) {
            result = AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName);
        } else {
            result = AppOpsManagerCompat.noteProxyOp(context, op, packageName);
        }
        // -2 means the permission is held but the app op denies it
        return result == AppOpsManager.MODE_ALLOWED ? PackageManager.PERMISSION_GRANTED : -2;
    }

    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission, Process.myPid(), Process.myUid(),
                context.getPackageName());
    }
}
