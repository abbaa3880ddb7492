/*
 * Streams a file as an OkHttp request body in buffer-sized chunks. After every chunk it posts a
 * ProgressReporter to the main looper, so the listener is never called on the upload thread.
 */
package app.constants

import android.os.Handler
import android.os.Looper
import app.dialog.callback.AttachmentCallback
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * The body of a file upload that reports, on the main thread, the percent sent after each chunk.
 */
class ImageUploadBody(
    private val file: File,
    private val contentType: String,
    private val listener: AttachmentCallback
) : RequestBody() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        file.inputStream().use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                // Posted only for a non-empty file. uploaded grows with each chunk and equals
                // total after the last one, since contentLength reports the same file.length().
                if (total > 0) mainHandler.post(ProgressReporter(uploaded, total, listener))
                read = input.read(buffer)
            }
        }
    }
}
