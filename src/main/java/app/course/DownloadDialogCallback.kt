/*
 * Starts a stream download once the confirm dialog's lifecycle callback begins. onStart stores the
 * row position as the presenter's selected id, asks the fragment's offline manager to download the
 * item's ".m3u8" URL, then closes the dialog. onStop only closes the dialog.
 */
package app.course

import android.net.Uri
import androidx.media3.exoplayer.RenderersFactory
import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import app.presenter.di.CourseContentFragment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.manager.OfflineManager

class DownloadDialogCallback(
    private val dialog: ConfirmDialogFragment,
    private val view: CourseContentFragment,
    private val position: Int,
    private val item: ContentBaseModel,
    private val index: RenderersFactory,
    private val shouldSwap: Boolean
) : LifecycleCallback {
    override fun onStart() {
        view.presenter.setSelectedId(position.toString())
        val offlineManager: OfflineManager? = view.offlineManager
        // With no offline manager nothing downloads, but the dialog is still dismissed. The
        // position is passed as text, the same value given to setSelectedId.
        offlineManager?.startDownload(
            view.childFragmentManager,
            item.name, Uri.parse(item.url),
            ".m3u8",
            index,
            shouldSwap,
            item.host,
            "$position",
            item.courseId,
            item.type
        )
        dialog.dismiss()
    }

    override fun onStop() {
        dialog.dismiss()
    }

}
