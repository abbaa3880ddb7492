package co.valmera.app.data.model.antmedia

import android.text.SpannableStringBuilder
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * One selectable video track of a live stream. selectionOverride null means adaptive ("Auto").
 */
class VideoQuality(
    var trackLabel: String?,
    var rendererIndex: Int,
    var selectionOverride: DefaultTrackSelector.SelectionOverride?,
    var type: Int,
    var videoBitrate: SpannableStringBuilder?,
    var bitrate: String?
)
