package app.rtc

/**
 * Enum representing different types of Tracks
 */

enum class MediaType2 {
    /**
     * Only two track kinds exist, so a when over them needs just two branches.
     */
    AUDIO,
    VIDEO
}
