/*
 * Gives each renderer a FixedTrackSelection, so playback never adapts and the bandwidth meter goes
 * unread.
 */
package app.livesession

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.FixedTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter

/**
 * Picks, for every renderer, the track of the offered group with the lowest bitrate and keeps it.
 */
class LowestBitrateTrackSelectionFactory : ExoTrackSelection.Factory {

    override fun createTrackSelections(
        definitions: Array<out ExoTrackSelection.Definition?>,
        bandwidthMeter: BandwidthMeter,
        mediaPeriodId: MediaSource.MediaPeriodId,
        timeline: Timeline
    ): Array<ExoTrackSelection?> = Array(definitions.size) { index ->
        val definition = definitions[index]
        // A null definition or empty group gets a null selection, and ExoPlayer leaves that
        // renderer without a track.
        if (definition == null || definition.tracks.isEmpty()) {
            null
        } else {
            // Compares Format.bitrate, and on a tie keeps the first track in order.
            val lowest = definition.tracks.minByOrNull { definition.group.getFormat(it).bitrate }
                ?: definition.tracks[0]
            FixedTrackSelection(definition.group, lowest, definition.type)
        }
    }
}
