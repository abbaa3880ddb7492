/*
 * Finds which package names from a given list are installed and returns their display labels
 * through a callback. isSecure builds a package-to-label map on the IO dispatcher, filters the
 * list against it, then switches to the main dispatcher to deliver the result. Because isSecure
 * suspends, it must be called from a coroutine.
 */
package app.constants

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecureLayer(private val context: Context) {
    interface SecureCheckCallback {
        fun onResult(conflictingApps: MutableList<String>)
    }

    /**
     * Keyed by package name, so isSecure needs one lookup per listed package both to test whether
     * it is installed and to get its label. Labels are loaded for every installed app, not just
     * the listed ones.
     */
    private fun buildInstalledAppMap(): Map<String, String> {
        val packageManager = context.packageManager
        val installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val installedAppsMap = HashMap<String, String>(installedApps.size)

        for (appInfo in installedApps) {
            val name = context.packageManager.getApplicationLabel(appInfo).toString()
            val pkg = appInfo.packageName
            installedAppsMap[pkg] = name
        }

        return installedAppsMap
    }

    suspend fun isSecure(conflictingApi: ArrayList<String>, callback: SecureCheckCallback) {
        withContext(Dispatchers.IO) {
            val installedAppMap = buildInstalledAppMap()
            // The order and duplicates of conflictingApi are kept. An empty input gives an empty
            // list to the callback.
            val installedApps =
                conflictingApi.filter { installedAppMap.containsKey(it) }.toMutableList()

            val conflictingApps = ArrayList<String>()

            // Report each installed conflicting package by its label when one is known
            installedApps.forEach {
                conflictingApps.add(installedAppMap[it] ?: it)
            }

            withContext(Dispatchers.Main) {
                // The callback always runs on the main thread, even when no listed package is
                // installed.
                callback.onResult(conflictingApps)
            }
        }


    }
}
