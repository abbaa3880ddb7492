/*
 * Pairs a nullable Float label with a nullable String speed value.
 */
package app.player

data class PlaybackOption(val label: Float? = 1.0f, val speed: String? = "")
