package leaderboard

/// The type of the value we are tracking
enum class ValueKind {
    /**
     * Values tracked as plain numbers.
     */
    NUMERIC,
    /**
     * Values tracked as durations.
     */
    TIME
}
