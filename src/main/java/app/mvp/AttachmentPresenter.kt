/*
 * Resolves attachment names and extensions from their paths, and passes loading, error and retry
 * calls on to the BaseActivity2 it was built with.
 */
package app.mvp

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import mvp.AttachmentContract
import javax.inject.Inject

class AttachmentPresenter @Inject constructor(private val dataManager: DelegatingApiService, private val base: BaseActivity2):
    ViewModel(), BaseContract, AttachmentPathResolver, AttachmentContract {
    /**
     * Registers itself with the base at construction, so the base holds this presenter from the
     * start.
     */
    init {
        base.attach(this)
    }
    override fun getFileName(attachment: String): String {
        // Takes the text after the last slash: "docs/notes.pdf" gives "notes.pdf", and a path with
        // no slash is returned whole.
        return attachment.substring(attachment.lastIndexOf("/")+1)
    }

    override fun getFileExtension(attachment: String): String {
        // The extension keeps its dot: "notes.pdf" gives ".pdf"; with no dot the result is empty.
        val dot = attachment.lastIndexOf(".")
        return if (dot < 0) "" else attachment.substring(dot)
    }

    override fun getAttachmentUrl(attachment: String): String = getFileExtension(attachment)

    /** No batch is known here; a view model that has one answers for it. */
    override fun getBatchCode(): String? = null

    /** A scheduled start date is always offered. */
    override fun isAttached(): Boolean = true

    override fun getTitle(): String? {
        return null
    }

    override fun handleError(e: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        base.handleError(e, bundle, apiTag)
    }

    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        base.onRetry(bundle, apiTag)
    }

    override fun setLoading(isLoading: Boolean) {
        base.setLoading(isLoading)
    }
}
