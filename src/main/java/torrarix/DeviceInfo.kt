/*
 * Reports the installed versions of Chrome and Android System WebView and the device's SDK level.
 * A package that is missing, or any other lookup failure, gives an empty string after its stack
 * trace is printed.
 */
package torrarix

import android.content.Context
import android.os.Build

object DeviceInfo {
    fun getChromeVersion(context: Context): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo("com.android.chrome", 0)
            pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getWebViewVersion(context: Context): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo("com.google.android.webview", 0)
            pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getSdkVersion(): Int{
        return Build.VERSION.SDK_INT
    }

}
