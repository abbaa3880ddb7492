/*
 * Copies a cached download to a same-named file in the folder getFileByName resolves, replacing
 * one already there, then deletes the cached file.
 */
package app.constants

import android.content.Context
import co.valmera.app.data.model.notices.history.Attachment
import java.io.File

/**
 * Moves a downloaded attachment out of the cache into the app's Downloads folder, where it stays.
 */
object AttachmentFileSaver {

    /** The saved file; throws when the Downloads folder cannot be made or the copy fails. */
    @JvmStatic
    fun save(context: Context, file: File, attachment: Attachment): File {
        val target = AttachmentDownloader.getFileByName(context, file.name)
            ?: throw IllegalStateException("No downloads folder for ${attachment.url}")
        file.copyTo(target, overwrite = true)
        // This line is reached only after copyTo returns, so a failed copy leaves the cached file
        // in place.
        file.delete()
        return target
    }
}
