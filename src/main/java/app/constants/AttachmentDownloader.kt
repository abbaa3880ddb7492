/*
 * Resolves, creates and names files in an app folder on external storage, and downloads
 * attachments into them through PRDownloader. Callers pick a target through a getter built on
 * StorageLocation, such as course content, cache, batch, assignment, receipts or downloads. Most
 * getters first call prepareStorageDirectory so the parent folder exists, then resolveStorageFile
 * maps the location to a concrete path. The download methods split that file into a directory and
 * a name, start the request, and report back through a ToastCallback or a TransferCallback. The
 * downloader is configured in the object's init block, which runs on first access, so it is set up
 * before any download method here runs.
 */
package app.constants

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.dialog.callback.ToastCallback
import app.dialog.callback.TransferCallback
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.notices.history.Attachment
import co.edvin.yaakj.R
import app.util.VersionInfo
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_EXPRESSION")
object AttachmentDownloader {

    /**
     * Runs once, when the object is first used, so PRDownloader is initialized with the
     * application context before any download here starts. Both timeouts are 30000 milliseconds,
     * and the library's database support is switched on.
     */
    init {
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30000)
            .setConnectTimeout(30000)
            .build();

        PRDownloader.initialize(ValmeraApplication.getContext(), config)
    }

    /**
     * Reports to a ToastCallback. A failure passes the server error message to showToast, or an
     * empty string when the error or its message is null. Success passes the directory and the
     * file name, joined by a slash, to showDialog.
     */
    private class AttachmentDownloadListener(private val fileDownloadListener: ToastCallback, private val path: String, private val file: File): OnDownloadListener {
        override fun onError(error: Error?) {
            val desc = error?.serverErrorMessage ?: ""
            fileDownloadListener.showToast(desc)
        }

        override fun onDownloadComplete() {
            fileDownloadListener.showDialog("${path}/${file.name}")
        }
    }

    /**
     * Reports to a TransferCallback for downloadAttachmentWithProgress. When shouldKeep is not
     * yes, the downloaded cache file goes to AttachmentFileSaver.save and the returned file is
     * reported instead. id becomes 1 only if that save returns without throwing; otherwise it
     * stays -1.
     */
    private class ProgressDownloadListener(private val shouldKeep: Int, private val file: File, private val context: Context, private val attachment: Attachment, private val fileDownloadListener: TransferCallback): OnDownloadListener {
        override fun onError(error: Error?) {
            val desc = error?.serverErrorMessage ?: ""
            fileDownloadListener.onTransferFailed(attachment.id, attachment.url, desc)
        }

        override fun onDownloadComplete() {
            var id = -1
            var downloadedFile: File? = file
            if (!shouldKeep.isYes()) {
                try {
                    val apply = AttachmentFileSaver.save(context, file, attachment)
                    id = 1
                    downloadedFile = apply
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }


            fileDownloadListener.onTransferComplete(
                attachment.id,
                attachment.url,
                downloadedFile?.absolutePath,
                id
            )
        }
    }

    /**
     * True only when the batch file resolves and exists. A batch folder that can't be created
     * yields null, and so false.
     */
    fun isBatchAttachmentDownloaded(context: Context, attachment: Attachment, batchId:String): Boolean {
        val file = getBatchFile(context, attachment, batchId)
        return file?.exists() == true
    }

    /**
     * Same check as isBatchAttachmentDownloaded, for the nested batch/assignment folder and the
     * name built by getAssignmentFile.
     */
    fun isAssignmentAttachmentDownloaded(context: Context, attachment: Attachment, batchId:String, assignmentId:String, studentId:String): Boolean {
        val file = getAssignmentFile(context, attachment, batchId, assignmentId, studentId)
        return file?.exists() == true
    }

    /**
     * The receipt name is the text after the last slash of the url; for example "a/b/123.pdf"
     * gives "123.pdf". A url with no slash is used whole, since lastIndexOf gives -1 and the
     * substring starts at 0. If the receipts folder can't be created, the method shows a toast and
     * returns null.
     */
    fun getFileForUrl(context: Context, url:String): File? {
        return if (prepareStorageDirectory(StorageLocation.ReceiptsFolder(context))) {
            val document = url.substring(url.lastIndexOf("/") + 1)
            resolveStorageFile(StorageLocation.ReceiptFile(context, document))
        } else {
            showDownloadError(context)
            null
        }
    }

    fun isAttachmentDownloaded(context: Context, attachment: Attachment): Boolean {
        val file = getCourseContentFile(context, attachment)
        return file?.exists() == true
    }

    /**
     * On Q and later the image is inserted into MediaStore Downloads under the given relative path
     * and written through the stream the resolver returns. Earlier versions write a plain file in
     * the posters folder. The name gets a space and the current time in milliseconds, so "poster"
     * becomes "poster <millis>.png". If the insert or the stream open yields null, nothing is
     * written.
     */
    fun saveBitmapAsPng(bitmap: Bitmap, context: Context, imageFileName: String) {
        val imageName = "${imageFileName} ${System.currentTimeMillis()}.png"
        val fileOutputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver?.let { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Studyhub/posters")
                }

                val imageUri: Uri? = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                imageUri?.let {
                    resolver.openOutputStream(imageUri)
                }
            }
        } else {

            val imagesDir = resolveStorageFile(StorageLocation.PostersFolder(context))
            ensureDirectoryExists(imagesDir)
            val imageFile = File(imagesDir, imageName)
            FileOutputStream(imageFile)
        }

        // use closes the stream once compress returns, including when compress throws.
        fileOutputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    fun showDownloadError(context: Context) {
        Toast.makeText(context, context.getString(R.string.error_download_failed), Toast.LENGTH_SHORT).show()
    }

    /**
     * Same pattern as getFileForUrl, in the downloads folder, with the caller's name passed
     * through pathSegment.
     */
    fun getFileByName(context: Context, fileName: String): File? {
        return if (prepareStorageDirectory(StorageLocation.DownloadsFolder(context))) {
            resolveStorageFile(StorageLocation.DownloadFile(context, fileName))
        } else {
            showDownloadError(context)
            null
        }
    }


    /**
     * True when the directory already exists or mkdirs creates it. A null directory gives false.
     */
    fun ensureDirectoryExists(dir: File?): Boolean = dir?.let { it.exists() || it.mkdirs() } ?: false

    /**
     * Replaces every character of the set with a hyphen; for example "a/b:c?.pdf" becomes
     * "a-b-c-.pdf". The contains check only skips replace calls that would change nothing.
     */
    fun sanitizeFileName(input: String): String {
        val illegalChars = "|\\?#*<\":>/'".toCharArray()
        var result = input
        illegalChars.forEach { ch ->
            if (result.contains(ch)) {
                result = result.replace(ch, '-')
            }
        }
        return result
    }

    /**
     * Creates the directory that the location maps to. Every call shown here passes a folder
     * location, not a file location.
     */
    fun prepareStorageDirectory(location: StorageLocation): Boolean {
        val directory = resolveStorageFile(location)
        return ensureDirectoryExists(directory)
    }

    /**
     * Empties the apk folder for one version. The folder is created if missing, then each child is
     * deleted recursively, while the folder itself remains. A null result from listFiles skips the
     * deletion.
     */
    fun deleteVersionFiles(context: Context, versionName: String) {
        val folder = resolveStorageFile(StorageLocation.ApkFolder(context, versionName))
        if (prepareStorageDirectory(StorageLocation.ApkFolder(context, versionName)) && folder.isDirectory) {
            val files = folder.listFiles()
            files?.forEach { it.deleteRecursively() }
        }
    }

    /**
     * With shouldKeep yes the file goes straight into the course content folder, under a stable
     * name. Otherwise it goes into the cache directory. A null target or an unparsable path shows
     * a retry toast and starts nothing.
     */
    fun downloadAttachment(context: Context, attachment: Attachment, shouldKeep: Int, fileDownloadListener: ToastCallback) {
        val file = if (shouldKeep.isYes()) getCourseContentFile(context, attachment) else getCacheFile(context, attachment)
        if (file == null || Uri.parse(file.absolutePath).path == null) {
            fileDownloadListener.showToast(context.getString(R.string.some_error_occurred_please_try_again))
            return
        }
        // The library takes a directory and a name separately. If the absolute path contains a dot
        // anywhere, the parent is used; for example "/x/Courses Content/notes_5.pdf" gives
        // "/x/Courses Content" and "notes_5.pdf".
        val path: String? = if(file.absolutePath.contains(".")) file.parent else file.absolutePath
        if (path != null) {
            PRDownloader.download(attachment.url, path, file.name).build()
                .start(AttachmentDownloadListener(fileDownloadListener, path, file))
        }
    }


    /**
     * Same file choice and path split as downloadAttachment, but the results go to a
     * TransferCallback. That includes the early failure, which passes the attachment's id and url.
     */
    fun downloadAttachmentWithProgress(context: Context, attachment: Attachment, shouldKeep: Int, fileDownloadListener: TransferCallback) {
        val file = if (shouldKeep.isYes()) getCourseContentFile(context, attachment) else getCacheFile(context, attachment)
        if (file == null || Uri.parse(file.absolutePath).path == null) {
            fileDownloadListener.onTransferFailed(attachment.id, attachment.url, context.getString(R.string.some_error_occurred_please_try_again))
            return
        }
        val path: String? = if(file.absolutePath.contains(".")) file.parent else file.absolutePath
        if (path != null) {
            // Progress is an integer percentage, currentBytes*100/totalBytes; for example 250 of
            // 1000 bytes gives 25. It is sent with both byte counts. Completion goes to
            // ProgressDownloadListener, which may hand a cache file to AttachmentFileSaver.
            PRDownloader.download(attachment.url, path, file.name).build()
                .setOnProgressListener { downloadProgress ->
                    val progress = downloadProgress.currentBytes * 100 / downloadProgress.totalBytes

                    Log.d("TAGGGG", "onProgressPR: ${downloadProgress.totalBytes}, ${downloadProgress.currentBytes}, ${progress}")
                    fileDownloadListener.onTransferUpdate(attachment.id, attachment.url, downloadProgress.totalBytes, downloadProgress.currentBytes, progress.toInt())
                }
                .start(ProgressDownloadListener(shouldKeep, file, context, attachment, fileDownloadListener))
        }
    }

    /**
     * Saves into the folder for batchCode, using the name from getBatchFile. The inline listener
     * reports the same way as AttachmentDownloadListener.
     */
    fun downloadBatchAttachment(context: Context, attachment: Attachment, batchCode:String, fileDownloadListener: ToastCallback) {
        val file = getBatchFile(context, attachment, batchCode)
        if (file == null || Uri.parse(file.absolutePath).path == null) {
            fileDownloadListener.showToast(context.getString(R.string.some_error_occurred_please_try_again))
            return
        }

        val path: String? = if(file.absolutePath.contains(".")) file.parent else file.absolutePath
        if (path != null) {
            PRDownloader.download(attachment.url, path, file.name).build()
                .start(object : OnDownloadListener {
                override fun onError(error: Error?) {
                    val desc = error?.serverErrorMessage ?: ""
                    fileDownloadListener.showToast(desc)
                }

                override fun onDownloadComplete() {
                    fileDownloadListener.showDialog("${path}/${file.name}")

                }
            })
        }
    }

    /**
     * The !! operators throw NullPointerException for a null assignmentCode or studentId before
     * any file is resolved. On success, showDialog receives the file's absolute path.
     */
    fun downloadAssignmentAttachment(context: Context, attachment: Attachment, batchCode:String, assignmentCode: String?, studentId:String?, fileDownloadListener: ToastCallback) {
        val file = getAssignmentFile(context, attachment, batchCode, assignmentCode!!, studentId!!)
        if (file == null || Uri.parse(file.absolutePath).path == null) {
            fileDownloadListener.showToast(context.getString(R.string.some_error_occurred_please_try_again))
            return
        }

        val path: String? = if(file.absolutePath.contains(".")) file.parent else file.absolutePath
        PRDownloader.download(attachment.url, path, file.name).build()
            .start(object : OnDownloadListener {
            override fun onError(error: Error?) {
                val desc = error?.serverErrorMessage ?: ""
                fileDownloadListener.showToast(desc)
            }

            override fun onDownloadComplete() {
                fileDownloadListener.showDialog(file.absolutePath)

            }
        })
    }


    /**
     * Returns the path of the version's apk folder without creating it.
     */
    fun getVersionFilePath(context: Context, versionName: String): String {
        val dir = resolveStorageFile(StorageLocation.ApkFolder(context, versionName))
        return dir.absolutePath
    }

    /**
     * On R and later the cache name includes the current minute, so downloads of one attachment in
     * different minutes get different files. Earlier versions reuse the plain name.
     */
    fun getCacheFile(context: Context, attachment: Attachment): File {
        return File(context.cacheDir, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) buildTimestampedFileName(attachment, "") else buildFileName(attachment, ""))
    }

    /**
     * Same naming as getCacheFile, but in the app's internal files directory.
     */
    fun getInternalFile(context: Context, attachment: Attachment): File {
        return File(context.filesDir, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) buildTimestampedFileName(attachment, "") else buildFileName(attachment, ""))
    }

    /**
     * Returns null when the course folder can't be created. It uses the plain name, with no
     * timestamp, so one attachment always maps to the file that isAttachmentDownloaded checks.
     * Every "mp4" in the name becomes "mp3"; for example "lecture_7.mp4" becomes "lecture_7.mp3".
     */
    fun getCourseContentFile(context: Context, attachment: Attachment): File? {
        if (prepareStorageDirectory(StorageLocation.CoursesFolder(context))) {
            val fileName = buildFileName(attachment, "")
            return resolveStorageFile(StorageLocation.CoursesContentFile(context, fileName.replace("mp4", "mp3")))
        }
        return null
    }

    /**
     * The display name, modifiedFileName before fileName, loses its last extension; then the id
     * and the url's extension are added. For example, fileName "Notes.v2.pdf", id 7 and url
     * ".../abc.pdf" give "Notes.v2_7.pdf". When batchCode is exactly "Free Study Material " with
     * its trailing space, the whole url segment is kept: "Notes.v2_abc.pdf". When id is -1, a
     * non-empty _id is used, and otherwise only the extension is added. With no display name, the
     * url segment alone is sanitized.
     */
    fun buildFileName(attachment: Attachment, batchCode: String): String {
        var createdAt = attachment.modifiedFileName ?: attachment.fileName ?: ""
        var fileName = attachment.url.substring(attachment.url.lastIndexOf("/") + 1)

        if (TextUtils.isEmpty(createdAt)){
            return sanitizeFileName(fileName)
        }

        val index = createdAt.lastIndexOf(".")
        if (index != -1){
            createdAt = createdAt.substring(0, index)
        }

        fileName = when {
            batchCode == "Free Study Material " -> "${createdAt}_$fileName"
            attachment.id != -1 -> "${createdAt}_${attachment.id}${getFileExtension(fileName)}"
            attachment._id.isNotEmpty() -> "${createdAt}_${attachment._id}${getFileExtension(fileName)}"
            else -> "${createdAt}${getFileExtension(fileName)}"
        }

        return sanitizeFileName(fileName)
    }


    /**
     * Follows buildFileName, but the id and _id branches add an underscore and the current local
     * time formatted as yyyy_MM_dd_HH_mm before the extension. The free-material and fallback
     * branches get no timestamp.
     */
    fun buildTimestampedFileName(attachment: Attachment, batchCode: String): String {
        var createdAt = attachment.modifiedFileName ?: attachment.fileName ?: ""
        var fileName = attachment.url.substring(attachment.url.lastIndexOf("/") + 1)

        if (TextUtils.isEmpty(createdAt)){
            return sanitizeFileName(fileName)
        }

        val index = createdAt.lastIndexOf(".")
        if (index != -1){
            createdAt = createdAt.substring(0, index)
        }

        val format = SimpleDateFormat("yyyy_MM_dd_HH_mm", Locale.getDefault())
        val cal = Calendar.getInstance()
        val newDateTime = format.format(cal.time).toString()

        fileName = when {
            batchCode == "Free Study Material " -> "${createdAt}_$fileName"
            attachment.id != -1 -> "${createdAt}_${attachment.id}_${newDateTime}${getFileExtension(fileName)}"
            attachment._id.isNotEmpty() -> "${createdAt}_${attachment._id}_${newDateTime}${getFileExtension(fileName)}"
            else -> "${createdAt}${getFileExtension(fileName)}"
        }

        return sanitizeFileName(fileName)
    }

    /**
     * Returns everything from the last dot on, dot included; for example "a.tar.gz" gives ".gz". A
     * string with no dot gives "".
     */
    fun getFileExtension(attach: String): String {
        return if (attach.lastIndexOf(".") == -1) "" else attach.substring(attach.lastIndexOf("."))

    }

    /**
     * The name comes from the current milliseconds, so each call yields a new file in the voice
     * memo folder. If the folder can't be created, the method shows a toast and returns null.
     */
    fun getVoiceMemoFile(context: Context): File? {
        if (!prepareStorageDirectory(StorageLocation.AudiosFolder(context))) {
            showDownloadError(context)
            return null
        }

        val fileName = "voice_${System.currentTimeMillis()}.m4a"
        return resolveStorageFile(StorageLocation.AudioRecordingFile(context, fileName))
    }

    // Paths are relative to the public Downloads directory on newer versions, to the external storage root otherwise.
    fun resolveStorageFile(location: StorageLocation): File {
        // Each location maps to a fixed path in the app folder. Parts supplied by callers go
        // through pathSegment, so each becomes exactly one path level.
        val relativePath = when (location) {
            is StorageLocation.CoursesFolder -> "Studyhub/Courses Content"
            is StorageLocation.AudiosFolder -> "Studyhub/Voice Memo(s)"
            is StorageLocation.MessagesFolder -> "Studyhub/Studyhub Doodling"
            is StorageLocation.PostersFolder -> "Studyhub/posters"
            is StorageLocation.ApkFolder -> "Studyhub/apks/${pathSegment(location.versionName)}"
            is StorageLocation.BatchIdFolder -> "Studyhub/${pathSegment(location.batchId)}"
            is StorageLocation.BatchAssignmentIdFolder -> "Studyhub/${pathSegment(location.batchId)}/${pathSegment(location.assignmentId)}"
            is StorageLocation.DownloadsFolder -> "Studyhub/downloads"
            is StorageLocation.ReceiptsFolder -> "Studyhub/Studyhub Receipts"
            is StorageLocation.CoursesContentFile -> "Studyhub/Courses Content/${pathSegment(location.fileName)}"
            is StorageLocation.AudioRecordingFile -> "Studyhub/Voice Memo(s)/${pathSegment(location.fileName)}"
            is StorageLocation.ChatAttachmentFile -> "Studyhub/Studyhub Doodling/${pathSegment(location.fileName)}"
            is StorageLocation.GrowVideoFile -> "Studyhub/Marketing Videos/${pathSegment(location.fileName)}"
            is StorageLocation.ReceiptFile -> "Studyhub/Studyhub Receipts/${pathSegment(location.fileName)}"
            is StorageLocation.DownloadFile -> "Studyhub/downloads/${pathSegment(location.fileName)}"
            is StorageLocation.BatchAttachmentFile -> "Studyhub/${pathSegment(location.batchId)}/${pathSegment(location.fileName)}"
            is StorageLocation.BatchAssignmentAttachmentFile -> "Studyhub/${pathSegment(location.batchId)}/${pathSegment(location.assignmentId)}/${pathSegment(location.fileName)}"
        }

        return if (VersionInfo.isAtLeastQ()) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + relativePath)
        } else {
            File(Environment.getExternalStorageDirectory().toString() + "/" + relativePath)
        }
    }

    /**
     * Turns slashes and backslashes into hyphens, and a segment that is exactly "." or ".." into
     * "-" or "--". For example, "a/../b" becomes "a-..-b" and stays a single folder name.
     */
    private fun pathSegment(value: String): String {
        val segment = value.replace('/', '-').replace('\\', '-')
        return if (segment == "." || segment == "..") segment.replace('.', '-') else segment
    }

    /**
     * Returns null when the batch folder can't be created, and shows no toast. batchId is also
     * passed as buildFileName's batch code, so the free-material rule applies when it equals that
     * string. "mp4" then becomes "mp3".
     */
    fun getBatchFile(context: Context, attachment: Attachment, batchId: String): File? {
        if (!prepareStorageDirectory(StorageLocation.BatchIdFolder(context, batchId))) {
            return null
        }
        // This range is the same as SDK_INT >= R.
        val baseName = when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.R..Int.MAX_VALUE -> buildFileName(attachment, batchId)
            else -> buildFileName(attachment, batchId)
        }
        val sanitized = baseName.replace("mp4", "mp3")
        return resolveStorageFile(StorageLocation.BatchAttachmentFile(context, batchId, sanitized))
    }

    // Returns the file, Unit when the url can't be split, or null when the folder is unavailable.
    fun getDoodleFile(context: Context, attachment: Attachment): Any? {
        if (!prepareStorageDirectory(StorageLocation.MessagesFolder(context))) {
            showDownloadError(context)
            return null
        }

        return try {
            val document = attachment.url.substring(attachment.url.lastIndexOf("/") + 1)
            resolveStorageFile(StorageLocation.ChatAttachmentFile(context, document))
        } catch (ex: StringIndexOutOfBoundsException) {
            showDownloadError(context)
        }
    }

    /**
     * The name uses fileName, not modifiedFileName. If the trimmed fileName has no extension it is
     * used whole; otherwise it is cut at its last dot. Then id, studentId (when present) and the
     * url's extension are appended. For example, "Essay.docx", id 3, student "s9" and url
     * ".../u.docx" give "Essay_3_s9.docx". An empty fileName keeps the url segment; "mp4" becomes
     * "mp3" before sanitizing.
     */
    fun getAssignmentFile(context: Context, attachment: Attachment, batchId: String, assignmentId: String, studentId: String?): File? {
        if (!prepareStorageDirectory(StorageLocation.BatchAssignmentIdFolder(context, batchId, assignmentId))) {
            return null
        }

        val originalName = attachment.fileName ?: ""
        var fileName = attachment.url.substring(attachment.url.lastIndexOf("/") + 1)

        if (!TextUtils.isEmpty(originalName)) {
            val suffix = getFileExtension(originalName.trim { it <= ' ' })
            if (TextUtils.isEmpty(suffix)) {
                fileName = if (studentId.isNullOrEmpty()) {
                    "${originalName}_${attachment.id}${getFileExtension(fileName)}"
                } else {
                    "${originalName}_${attachment.id}_${studentId}${getFileExtension(fileName)}"
                }
            } else {
                val base = originalName.substring(0, originalName.lastIndexOf("."))
                fileName = if (studentId.isNullOrEmpty()) {
                    "${base}_${attachment.id}${getFileExtension(fileName)}"
                } else {
                    "${base}_${attachment.id}_${studentId}${getFileExtension(fileName)}"
                }
            }
        }

        val sanitized = sanitizeFileName(fileName.replace("mp4", "mp3"))
        return resolveStorageFile(StorageLocation.BatchAssignmentAttachmentFile(context, batchId, assignmentId, sanitized))
    }

    fun getDoodlingPath(context: Context): String? {
        return getAbsolutePathFor(StorageLocation.MessagesFolder(context))
    }

    fun getDownloadsPath(context: Context): String? {
        return getAbsolutePathFor(StorageLocation.DownloadsFolder(context))
    }

    /**
     * Creates the folder and returns its absolute path. If the folder can't be created, it shows a
     * toast using the location's context and returns null.
     */
    fun getAbsolutePathFor(location: StorageLocation): String? {
        return if (prepareStorageDirectory(location)) resolveStorageFile(location).absolutePath else {
            showDownloadError(location.context)
            null
        }
    }

}
