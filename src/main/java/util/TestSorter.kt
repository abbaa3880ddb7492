/*
 * Sorts the caller's list in place and returns nothing; the sort is stable, so equal entries keep
 * their order.
 */
package util

import co.valmera.app.data.model.antmedia.VideoQuality

/**
 * Orders the quality menu: the adaptive "Auto" entries (no selection override) first, then the
 * fixed tracks from the highest to the lowest resolution. Labels that are not numbers go last.
 */
object TestSorter {

    @JvmStatic
    fun sort(qualities: ArrayList<VideoQuality>) {
        // Only the digits are kept, so "720p" sorts as 720 ahead of "480p"; a digit run too long
        // for an Int counts as -1.
        qualities.sortWith(
            compareBy<VideoQuality> { if (it.selectionOverride == null) 0 else 1 }
                .thenByDescending { it.bitrate?.filter(Char::isDigit)?.toIntOrNull() ?: -1 }
        )
    }
}
