/*
 * Hands one receipt download to the system DownloadManager and stops straight away, so the service
 * lives only for a single start command while the download goes on in the system.
 */
package co.valmera.app.ui.tutor.feemanagement.downloadreceipt

import android.app.DownloadManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.IBinder

/**
 * Downloads a payment receipt into Downloads. The URL comes as "param_download_url" inside the
 * "param_bundle" extra; the system download notification reports progress and completion.
 */
class DownloadPaymentReceiptService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent, bundle or key each give null here, and a null or empty URL enqueues
        // nothing but still stops the service.
        val url = intent?.getBundleExtra("param_bundle")?.getString("param_download_url")
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "receipt")
            (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        }
        // stopSelf(startId) stops the service only if this is the latest start, and
        // START_NOT_STICKY means it isn't restarted without a new intent.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
