/*
 * Fetches offline Widevine licenses for DASH content with Media3's OfflineLicenseHelper. The
 * returned key set ids are kept in memory so later playback can look them up by content id.
 */
package co.valmera.app.ui.common.offline.player

import android.net.Uri
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches and keeps the offline Widevine licenses of downloaded DRM videos, keyed by content id.
 */
object OfflinePlayer {

    /**
     * A concurrent map lets the blocking download and the lookups run on different threads; its
     * contents last only as long as the process.
     */
    private val licenses = ConcurrentHashMap<String, ByteArray>()

    /** The stored license key set of this content, or null when none was downloaded. */
    @JvmStatic
    fun getOfflineLicense(contentId: String): ByteArray? = licenses[contentId]

    /**
     * Blocks while it loads the manifest and asks the license server for an offline license; the
     * key set id is kept for contentId. Returns false when anything fails.
     */
    @JvmStatic
    fun downloadOfflineLicense(contentId: String, manifestUrl: String?, licenseUrl: String?, token: String?): Boolean {
        if (manifestUrl.isNullOrEmpty() || licenseUrl.isNullOrEmpty()) return false
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        if (!token.isNullOrEmpty()) {
            // Every request from this factory, manifest and license alike, carries the token
            // unchanged as its Authorization header.
            dataSourceFactory.setDefaultRequestProperties(mapOf("Authorization" to token))
        }
        var helper: OfflineLicenseHelper? = null
        return try {
            val dataSource = dataSourceFactory.createDataSource()
            val manifest = DashUtil.loadManifest(dataSource, Uri.parse(manifestUrl))
            // Only the first period is searched for DRM init data. A manifest without any returns
            // false, and the finally block still runs with helper null.
            val format = DashUtil.loadFormatWithDrmInitData(dataSource, manifest.getPeriod(0)) ?: return false
            helper = OfflineLicenseHelper.newWidevineInstance(
                licenseUrl, dataSourceFactory, DrmSessionEventListener.EventDispatcher()
            )
            // A second download for the same content id replaces the earlier key set.
            licenses[contentId] = helper.downloadLicense(format)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            helper?.release()
        }
    }
}
