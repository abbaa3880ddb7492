/*
 * Derives display details for an attachment: file name, extension, title.
 */
package app.mvp

interface AttachmentPathResolver {
    fun getFileName(attachment: String): String
    fun getFileExtension(attachment: String): String?
    fun getTitle(): String?
}
