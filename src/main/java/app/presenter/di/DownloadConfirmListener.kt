/*
 * Reacts to a confirm dialog's lifecycle callback. onStart records the item position as the
 * presenter's selected id, asks the fragment's offline manager to download the content URL as an
 * HLS stream, and closes the dialog. onStop only closes it.
 */
package app.presenter.di

import android.net.Uri
import androidx.media3.exoplayer.RenderersFactory
import app.dialog.callback.LifecycleCallback
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.dialogs.ConfirmDialogFragment

class DownloadConfirmListener(
        val dialog: ConfirmDialogFragment,
        private val fragment: CourseContentFragment,
        private val position: Int,
        private val content: ContentBaseModel,
        private val playerFactory: RenderersFactory,
        private val autoPlay: Boolean
) : LifecycleCallback {

    override fun onStart() {
        // The same position string is passed again below to startDownload.
        fragment.presenter.setSelectedId(position.toString())
        // If offlineManager is null, no download starts, but the dialog still closes.
        fragment.offlineManager?.startDownload(
                fragment.childFragmentManager,
                content.name,
                Uri.parse(content.url),
                ".m3u8",
                playerFactory,
                autoPlay,
                content.host,
                position.toString(),
                content.courseId,
                content.type
        )
        dialog.dismiss()

    }

    override fun onStop() {
        dialog.dismiss()
    }

}
