/*
 * Streams 16-bit mono microphone PCM at 8000 Hz to a listener on a background thread. resume
 * builds an AudioRecord at the minimum buffer size and starts a worker that reads until the
 * volatile running flag is cleared. pause only clears the flag. The worker stops and releases the
 * recorder itself once its current read returns.
 */
package monitor

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import audio.capture.AudioDataListener
import app.constants.AppLogger

/**
 * Reads the microphone while resumed and hands every buffer to the listener, so the settings
 * screen can show the input level. pause() stops reading and frees the recorder.
 */
class SessionMonitor(private val listener: AudioDataListener) {

    @Volatile
    private var running = false
    private var worker: Thread? = null

    @SuppressLint("MissingPermission")
    fun resume() {
        // A resume while the flag is set does nothing.
        if (running) return
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        // A non-positive size means the device rejects this format, so nothing is started.
        if (bufferSize <= 0) return
        val recorder = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
        } catch (e: Exception) {
            AppLogger.e(TAG, "resume: ${e.message}")
            return
        }
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            recorder.release()
            return
        }
        running = true
        worker = Thread {
            val buffer = ByteArray(bufferSize)
            recorder.startRecording()
            while (running) {
                val read = recorder.read(buffer, 0, buffer.size)
                // Each callback gets a fresh copy trimmed to the bytes read, so the buffer can be
                // reused for the next read.
                if (read > 0) listener.onAudioData(buffer.copyOf(read))
            }
            recorder.stop()
            recorder.release()
        }.also { it.start() }
    }

    fun pause() {
        running = false
        worker = null
    }

    private companion object {
        const val TAG = "SessionMonitor"
        const val SAMPLE_RATE = 8000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
