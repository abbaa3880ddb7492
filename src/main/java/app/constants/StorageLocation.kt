package app.constants

import android.content.Context

/**
 * Locations of the application's files and folders. Each location carries the context
 * used to resolve it, plus whatever ids or file name it needs.
 * */

sealed class StorageLocation (
    private val appContext: Context
){
    /**
     * Every subclass overrides this with the same Context it passes to the superclass constructor.
     * Each subclass is a data class, so equals, hashCode and copy include the context as well as
     * the ids and file name. Two locations naming the same file but built from different Context
     * instances therefore compare unequal. Folder types carry only a context, file types add a
     * fileName, batch types add a batchId and assignment types also an assignmentId.
     */
    abstract val context : Context
    // Messages Folder
    data class MessagesFolder (
        override val context: Context
    ) : StorageLocation (context) {}

    // Receipts Folder
    data class ReceiptsFolder (
        override val context: Context
    ) : StorageLocation (context) {}

    // Downloads Folder
    data class DownloadsFolder (
        override val context: Context
    ) : StorageLocation (context) {}

    // Posters Folder
    data class PostersFolder (
        override val context: Context
    ) : StorageLocation (context) {}

    // Courses Folder
    data class CoursesFolder (
        override val context: Context
    ) : StorageLocation (context) {}

    // Audios Folder
    data class AudiosFolder (
        override val context: Context
    ) : StorageLocation (context) {}

    // Batch ID folder
    data class BatchIdFolder (
        override val context: Context,
        val batchId : String
    ) : StorageLocation (context) {}

    // Batch assignment ID folder
    data class BatchAssignmentIdFolder (
        override val context: Context,
        val batchId : String,
        val assignmentId : String
    ) : StorageLocation (context) {}


    // Chat attachment file.
    data class ChatAttachmentFile (
        override val context: Context,
        val fileName : String,
    ) : StorageLocation (context) {}


    // Course content file
    data class CoursesContentFile (
        override val context: Context,
        val fileName : String,
    ) : StorageLocation (context) {}

    // Recorded audio file
    data class AudioRecordingFile (
        override val context: Context,
        val fileName : String,
    ) : StorageLocation (context) {}

    // grow video file
    data class GrowVideoFile (
        override val context: Context,
        val fileName : String
    ) : StorageLocation (context) {}

    // Receipt file
    data class ReceiptFile (
        override val context: Context,
        val fileName : String,
    ) : StorageLocation (context) {}

    // Download file
    data class DownloadFile (
        override val context: Context,
        val fileName : String,
    ) : StorageLocation (context) {}


    // Batch attachment file.
    data class BatchAttachmentFile (
        override val context: Context,
        val batchId : String,
        val fileName : String
    ) : StorageLocation (context) {}

    // Batch assignment attachment file
    data class BatchAssignmentAttachmentFile (
        override val context: Context,
        val batchId: String,
        val assignmentId: String,
        val fileName : String
    ) : StorageLocation (context) {}

    // Apk Folder
    data class ApkFolder (
        override val context: Context,
        val versionName : String
    ) : StorageLocation (context) {}

}
