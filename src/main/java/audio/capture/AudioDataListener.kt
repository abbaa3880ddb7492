/*
 * Declares a callback for byte buffers, which may be null.
 */
package audio.capture

/**
 * Receives each buffer of microphone samples read by a SessionMonitor.
 */
interface AudioDataListener {
    fun onAudioData(audioData: ByteArray?)
}
