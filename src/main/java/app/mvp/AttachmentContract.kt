/*
 * Presenter contract for attachments: the path-resolver queries plus an attachment's URL.
 */
package app.mvp

interface AttachmentContract<V : MvpView>: MvpPresenter<V>, AttachmentPathResolver {
    override fun getFileName(attachment: String): String
    override fun getFileExtension(attachment: String): String?
    override fun getTitle(): String?
    fun getAttachmentUrl(attachment: String): String
}
