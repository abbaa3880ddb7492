/*
 * Runs one download as WorkManager work. doWork reads the URL, file name and folder from its input
 * data, streams the HTTP response into the file, and reports the absolute path under
 * KEY_FILE_PATH. enqueueDownload builds that input and enqueues the request. Callers use the
 * returned WorkManager and request to watch the work and read the path from its output once it
 * succeeds.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.constants.AttachmentDownloader
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads one file in the background through WorkManager. Callers observe the returned request's
 * work info to learn when the download has finished.
 */
class FileDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Without a URL there is nothing to fetch, so the work fails at once.
        val url = inputData.getString(KEY_URL) ?: return Result.failure()
        // With no file name, the part after the last slash is used: ".../docs/a.pdf" gives
        // "a.pdf". A URL without a slash uses the whole string, since -1 + 1 is 0.
        val fileName = inputData.getString(KEY_FILE_NAME) ?: url.substring(url.lastIndexOf("/") + 1)
        // A passed folder wins; otherwise the app's downloads path is used, and if that is null
        // too the work fails.
        val dir = inputData.getString(KEY_DESTINATION_DIR)
            ?: AttachmentDownloader.getDownloadsPath(applicationContext)
            ?: return Result.failure()
        val target = File(dir, fileName)
        var connection: HttpURLConnection? = null
        return try {
            // Creates any missing parent folders before the file is opened for writing.
            target.parentFile?.mkdirs()
            connection = URL(url).openConnection() as HttpURLConnection
            // Any status outside 2xx fails before the file is opened; the finally block still
            // disconnects.
            if (connection.responseCode !in 200..299) return Result.failure()
            // Both streams are closed by use, even if the copy throws.
            connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
            Result.success(Data.Builder().putString(KEY_FILE_PATH, target.absolutePath).build())
        } catch (e: Exception) {
            // Removes a partly written file so a failure leaves no truncated download behind.
            target.delete()
            Result.failure()
        } finally {
            // Runs on every path, including the early failure return inside try.
            connection?.disconnect()
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_FILE_NAME = "file_name"
        const val KEY_DESTINATION_DIR = "destination_dir"
        const val KEY_FILE_PATH = "file_path"

        /**
         * Enqueues the download of [url] as [fileName] into [destinationDir] (the app's downloads
         * folder when null); returns the WorkManager and the request so callers can observe it.
         */
        @JvmStatic
        fun enqueueDownload(context: Context, url: String?, fileName: String?, destinationDir: String? = null): Pair<WorkManager, OneTimeWorkRequest> {
            // Null arguments are stored as missing values, which doWork then treats as described
            // above.
            val request = OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putString(KEY_URL, url)
                        .putString(KEY_FILE_NAME, fileName)
                        .putString(KEY_DESTINATION_DIR, destinationDir)
                        .build()
                )
                .build()
            // The same WorkManager is returned so the caller can observe this request's work info.
            val workManager = WorkManager.getInstance(context)
            workManager.enqueue(request)
            return Pair(workManager, request)
        }
    }
}
