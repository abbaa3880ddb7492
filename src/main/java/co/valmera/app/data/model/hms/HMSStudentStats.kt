/*
 * Carries playback and network statistics, every value a nullable String, so numbers such as
 * bitrate or frame rate must be parsed by whoever reads them. Keys mix snake_case, like
 * video_width and distance_from_live_edge, with camelCase, and each field name repeats its JSON
 * key exactly. Some keys come in groups, an unsuffixed form plus A and V suffixes, such as
 * bitrate, bitrateA and bitrateV.
 */
package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

class HMSStudentStats {
    @SerializedName("video_width")
    var video_width: String? = null

    @SerializedName("video_height")
    var video_height: String? = null

    @SerializedName("frame_rate")
    var frame_rate: String? = null

    @SerializedName("dropped_frames")
    var dropped_frames: String? = null

    @SerializedName("bitrate")
    var bitrate: String? = null

    @SerializedName("bitrateV")
    var bitrateV: String? = null

    @SerializedName("bitrateA")
    var bitrateA: String? = null

    @SerializedName("packetsLost")
    var packetsLost: String? = null

    @SerializedName("jitterV")
    var jitterV: String? = null

    @SerializedName("jitterA")
    var jitterA: String? = null

    @SerializedName("packetsLostA")
    var packetsLostA: String? = null

    @SerializedName("packetsLostV")
    var packetsLostV: String? = null

    @SerializedName("bandwidthEstimate")
    var bandwidthEstimate: String? = null

    @SerializedName("totalBytesLoaded")
    var totalBytesLoaded: String? = null

    @SerializedName("bufferedDuration")
    var bufferedDuration: String? = null

    @SerializedName("distance_from_live_edge")
    var distance_from_live_edge: String? = null
}
