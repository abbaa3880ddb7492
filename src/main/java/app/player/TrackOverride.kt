/*
 * Mutable record linking a media3 TrackSelectionOverride to a label, track index, optional group
 * index, language and role.
 */
package app.player

import androidx.media3.common.TrackSelectionOverride

data class TrackOverride(
        var trackLabel: String = "",
        var trackIndex: Int = -1,
        var selectionOverride: TrackSelectionOverride,
        var groupIndex: Int? = null,
        var language: String? = null,
        var role: String? = null
)
