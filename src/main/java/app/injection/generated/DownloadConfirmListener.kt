/*
 * Bridges a confirm dialog to the live stream screen: the start hook calls the fragment's
 * presenter and then its offline manager, and both hooks close the dialog.
 */
package app.injection.generated

import android.net.Uri
import androidx.media3.exoplayer.RenderersFactory
import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import co.valmera.app.data.model.videostore.content.ContentBaseModel

/**
 * Restarts the download of the given video once the user confirms, and dismisses the dialog either way.
 */
class DownloadConfirmListener(
    private val dialog: ConfirmDialogFragment,
    private val fragment: LiveStreamFragment,
    private val id: Int,
    private val model: ContentBaseModel,
    private val factory: RenderersFactory,
    private val isSecured: Boolean
) : LifecycleCallback {

    override fun onStart() {
        // The presenter hands this id to deleteCourse before the new download starts under the
        // same id string; when offlineManager is null only that removal and the dismiss happen.
        fragment.presenter.cancelDownload(id.toString())
        fragment.offlineManager?.startDownload(
            fragment.childFragmentManager,
            model.name,
            Uri.parse(model.url),
            ".m3u8",
            factory,
            isSecured,
            model.host,
            id.toString(),
            model.courseId,
            model.type
        )
        dialog.dismiss()
    }

    override fun onStop() {
        dialog.dismiss()
    }
}
