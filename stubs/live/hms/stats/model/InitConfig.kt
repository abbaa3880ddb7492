// Stand-in for the 100ms player-stats library's settings (live.hms.stats.model.InitConfig): how
// often, in milliseconds, PlayerEventsCollector reports.
package live.hms.stats.model

class InitConfig(val eventRate: Long)
