/*
 * Says whether a lower or higher score ranks better, and toString returns its raw string.
 */
package leaderboard

enum class ScoreDirection(val rawValue: String) {
    LowerIsBetter("LOWER_IS_BETTER"),
    HigherIsBetter("HIGHER_IS_BETTER");

    override fun toString(): String = rawValue
}
