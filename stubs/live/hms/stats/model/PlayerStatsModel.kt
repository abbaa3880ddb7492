// Stand-in for the 100ms player-stats library's report (live.hms.stats.model.PlayerStatsModel):
// what PlayerEventsCollector reads from the player it watches.
package live.hms.stats.model

class PlayerStatsModel(
    val bandwidth: Bandwidth,
    val videoInfo: VideoInfo,
    val frameInfo: FrameInfo,
    /** Milliseconds buffered ahead of the playback position. */
    val bufferedDuration: Long,
    /** Milliseconds behind the live edge. */
    val distanceFromLive: Long
) {
    class Bandwidth(val bandWidthEstimate: Long, val totalBytesLoaded: Long)

    class VideoInfo(val videoHeight: Int, val videoWidth: Int, val averageBitrate: Int, val frameRate: Float)

    class FrameInfo(val droppedFrameCount: Int, val totalFrameCount: Int)

    override fun toString() =
        "PlayerStatsModel(bandwidth=${bandwidth.bandWidthEstimate}, loaded=${bandwidth.totalBytesLoaded}, " +
            "video=${videoInfo.videoWidth}x${videoInfo.videoHeight}@${videoInfo.frameRate}, " +
            "bitrate=${videoInfo.averageBitrate}, dropped=${frameInfo.droppedFrameCount}/${frameInfo.totalFrameCount}, " +
            "buffered=$bufferedDuration, fromLive=$distanceFromLive)"
}
