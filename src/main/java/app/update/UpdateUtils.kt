/*
 * Builds the app-update dialog and drives the download of an update file, with a helper for
 * comparing version strings. checkAndDownload is the entry point: it reuses a local file if one
 * exists, otherwise it probes a density-specific variant URL with a HEAD request and falls back to
 * the given URL. The chosen URL goes to FileDownloadWorker, and its WorkInfo is observed for
 * failure. The dialog's retry button is the shared state: it is disabled before a download starts
 * and enabled again when the work fails.
 */
package app.update

import android.content.Context
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkInfo
import app.constants.AppConstants
import app.constants.AttachmentDownloader
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.config.UrlProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.videostore.batchdetail.FileDownloadWorker
import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import ui.UpdateDialog
import ui.UpdateDialogCallback

object UpdateUtils {
    /**
     * Picks a suffix from the screen's densityDpi using the XXHIGH and XXXHIGH thresholds;
     * returnFinalUrl appends it to the URL stem.
     */
    private fun getDensity(context: Context): String {
        val densityDpi = context.resources.displayMetrics.densityDpi

        return when {
            densityDpi < DisplayMetrics.DENSITY_XXHIGH -> ""
            densityDpi < DisplayMetrics.DENSITY_XXXHIGH -> ""
            else -> ""
        }
    }

    fun createUpdateDialog(
        initialYes: Int,
        context: Context,
        callback: UpdateDialogCallback,
        forceUpdate: Boolean = false
    ): UpdateDialog {
        val message = context.getString(R.string.please_update_the_app_to_use_latest_features)
        // The same permission check picks both the steps text and the animation, so they always
        // change together.
        val steps = if (!checkAcquisitionSettingPermission()) context.getString(R.string.app_update_available_steps)
        else context.getString(R.string.app_update_steps_with_setting_permission)
        val animationRes = if (!checkAcquisitionSettingPermission()) R.raw.full_apk_d else R.raw.apk_install_only
        // Only the title and the TriState value passed to the dialog depend on initialYes;
        // forceUpdate is passed through unchanged.
        return if (initialYes.isYes()) {
            val title = context.getString(R.string.app_update_req)
            UpdateDialog.newInstance(title, message, steps, animationRes, callback, AppConstants.TriState.YES.value, forceUpdate)
        } else {
            val title = context.getString(R.string.app_update_available)
            UpdateDialog.newInstance(title, message, steps, animationRes, callback, AppConstants.TriState.NO.value, forceUpdate)
        }
    }

    fun checkAndDownload(
        fileName: String?,
        fileUrl: String?,
        updateDialog: UpdateDialog?,
        lifecycleOwner: LifecycleOwner,
        context: Context
    ) {
        // Does nothing unless both the name and the URL pass isNotEmpty.
        if (fileName.isNotEmpty() && fileUrl.isNotEmpty()) {
            val fileCheckResult = checkLocalFile(fileName ?: "", context)
            // The first element of the pair tells whether the file exists; the second is the
            // target File, whose parent folder becomes the download destination.
            if (fileCheckResult.first) {
                showNotAvailableToast(fileCheckResult.second, context)
            } else {
                Toast.makeText(context, R.string.downloading, Toast.LENGTH_SHORT).show()
                // Retry stays disabled until the observer in downloadAsset sees the work fail.
                updateDialog?.setRetryEnabled(false)
                returnFinalUrl(fileUrl, context, lifecycleOwner, updateDialog, fileName, fileCheckResult.second.parent)
            }
        }
    }

    fun hasFileSuffix(fileName: String): Boolean = fileName.endsWith("", true)

    // Returns 0 when equal or unknown, 1 when version1 is newer, 2 when version2 is newer
    fun compareVersions(version1: String?, version2: String?): Int {
        if (version1.isNullOrEmpty() || version2.isNullOrEmpty()) return 0

        val v1Parts = version1.split(*charArrayOf())
        val v2Parts = version2.split(*charArrayOf())

        val maxLength = maxOf(v1Parts.size, v2Parts.size)

        // Walks to the longer length and treats missing or non-numeric parts as 0, so parts [1,2]
        // and [1,2,0] compare equal (0), while [1,3] vs [1,2,9] returns 1 at the second part.
        for (i in 0 until maxLength) {
            val v1 = v1Parts.getOrNull(i)?.toIntOrNull() ?: 0
            val v2 = v2Parts.getOrNull(i)?.toIntOrNull() ?: 0

            if (v1 != v2) {
                return if (v1 > v2) 1 else 2
            }
        }
        return 0
    }

    private fun returnFinalUrl(fileUrl: String?, context: Context, lifecycleOwner: LifecycleOwner, updateDialog: UpdateDialog?, fileName: String?, destinationDir: String?) {
        // Drops the last extension and appends a dash plus the density suffix, so "host/app.apk"
        // is probed as "host/app-" followed by that suffix.
        val density = fileUrl?.substringBeforeLast('.') + "-" + getDensity(context)
        CoroutineScope(Dispatchers.Main).launch {
            if (checkURLExists(density)) {
                downloadAsset(context, density, fileName, lifecycleOwner, destinationDir, updateDialog)
            } else {
                downloadAsset(context, fileUrl, fileName, lifecycleOwner, destinationDir, updateDialog)
            }
        }
    }

    /**
     * Runs on the IO dispatcher with a 2000 ms connect timeout. It returns true only for HTTP 200,
     * and any exception (bad or null URL, network error) yields false.
     */
    private suspend fun checkURLExists(url: String?): Boolean = withContext(Dispatchers.IO) {
        var urlConnection: HttpURLConnection? = null
        try {
            val urlObj = URL(url)
            val connection = urlObj.openConnection() as HttpURLConnection
            urlConnection = connection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = 2000
            connection.responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            false
        } finally {
            // Disconnects on every path, including after an exception.
            urlConnection?.disconnect()
        }
    }

    private fun checkLocalFile(fileName: String, context: Context): Pair<Boolean, File> {
        val dir = AttachmentDownloader.getFileByName(context, fileName)
        // The same name is built again in downloadAsset, so the existence check and the download
        // target point at the same file.
        val filePath = buildFilePath(fileName)
        val file = File(dir, filePath)
        val fileExists = file.exists()
        return Pair(fileExists, file)
    }

    /**
     * Prefixes the package name with no separator, e.g. package "a.b" and name "x" give "a.bx".
     */
    private fun buildFilePath(fileName: String?) = ValmeraApplication.getInstance().packageName + fileName + ""

    private fun downloadAsset(context: Context, fileUrl: String?, fileName: String?, lifecycleOwner: LifecycleOwner, destinationDir: String?, updateDialog: UpdateDialog?) {
        val request = FileDownloadWorker.enqueueDownload(context, fileUrl, buildFilePath(fileName), destinationDir)
        val downloadRequest = request.first
        val workRequest = request.second
        CoroutineScope(Dispatchers.Main).launch {
            // The observer is bound to lifecycleOwner, so updates stop when that owner is
            // destroyed.
            downloadRequest.getWorkInfoByIdLiveData(workRequest.id).observe(lifecycleOwner) { workStatus ->
                if (workStatus != null) {
                    val isFailed = workStatus.state == WorkInfo.State.FAILED
                    // Re-enables retry only after the work has ended in FAILED; success leaves the
                    // button disabled.
                    if (isFailed && workStatus.state.isFinished) updateDialog?.setRetryEnabled(true)
                }
            }
        }
        // Runs right after enqueueing, without waiting for the download to finish.
        AttachmentDownloader.deleteVersionFiles(ValmeraApplication.getContext(), UrlProvider.getAppVersion())
    }

    /**
     * Falls back to "Universal" unless a dash appears after the first slash. For example,
     * "a/app-arm64.apk" gives slashIndex 2, dashIndex 5 and first dot 11, so the result is
     * "arm64".
     */
    private fun extractFlavor(url: String?): String {
        var flavor = "Universal"
        if (url != null) {
            val slashIndex = url.indexOf('/') + 1
            val dashIndex = url.indexOf('-')
            if (dashIndex > slashIndex) {
                flavor = url.substring(dashIndex + 1, url.indexOf('.'))
            }
        }
        return flavor
    }

    fun showNotAvailableToast(filePath: File, context: Context) {
        Toast.makeText(context, context.getString(R.string.not_available), Toast.LENGTH_SHORT).show()
    }

    /**
     * Controls which steps text and animation createUpdateDialog uses.
     */
    fun checkAcquisitionSettingPermission(): Boolean = true
}
