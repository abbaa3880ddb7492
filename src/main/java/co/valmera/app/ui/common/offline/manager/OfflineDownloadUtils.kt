/*
 * Holds a single check on Media3 mapped track info: whether one renderer index is worth offering
 * for track selection.
 */
package co.valmera.app.ui.common.offline.manager

import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

object OfflineDownloadUtils {

    /** A renderer counts when it has tracks and is a video, audio or text renderer. */
    @JvmStatic
    fun isRendererSupported(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int): Boolean {
        if (mappedTrackInfo.getTrackGroups(rendererIndex).length == 0) return false
        return when (mappedTrackInfo.getRendererType(rendererIndex)) {
            // Any other renderer type returns false even when it has tracks, for example a
            // metadata renderer.
            C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT -> true
            else -> false
        }
    }
}
