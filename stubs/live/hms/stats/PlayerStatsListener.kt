// Stand-in for the 100ms player-stats library's listener (live.hms.stats.PlayerStatsListener).
package live.hms.stats

import live.hms.stats.model.PlayerStatsModel
import live.hms.video.error.HMSException

interface PlayerStatsListener {
    fun onError(error: HMSException)
    fun onEventUpdate(playerStatsModel: PlayerStatsModel)
}
