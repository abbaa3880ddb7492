/*
 * Error callback for deleting a folder: puts the folder id in a Bundle and passes the throwable to
 * onRetrofitError, as a RetrofitException or as null.
 */
package app.resources.ui

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException

class DeleteFolderErrorHandler(
    private val folderId: Int,
    private val viewModel: FreeResourcesViewModel
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        val bundle = Bundle()
        bundle.putInt("PARAM_FOLDER_ID", folderId)
        viewModel.onRetrofitError(t as? RetrofitException?, bundle, "API_DELETE_BATCH_RESOURCE_FOLDER")
    }
}
