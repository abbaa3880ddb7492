/*
 * Inherits AttachmentPathResolver's methods and adds three queries an attachment list makes of its
 * view model.
 */
package mvp

import app.mvp.AttachmentPathResolver

/**
 * What an attachment list asks of the screen's view model: file names and extensions of attachment
 * paths, the batch whose downloaded copies it looks up, and whether a scheduled start is offered.
 */
interface AttachmentContract : AttachmentPathResolver {
    /** The extension (with its dot) of an attachment's path or URL. */
    fun getAttachmentUrl(attachment: String): String

    fun getBatchCode(): String?

    fun isAttached(): Boolean
}
