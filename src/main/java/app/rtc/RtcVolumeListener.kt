/*
 * Callback that receives the dominant speaker's volume level as a Double.
 */
package app.rtc

interface RtcVolumeListener {
    fun onVolumeChanged(dominantSpeaker : Double)
}
