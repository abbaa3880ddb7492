/*
 * Error callback for renaming a free resource. For any throwable it sets an error Resource on
 * renameLiveData that wraps the RetrofitException, or null. Only a RetrofitException is also
 * passed to onRetrofitError, tagged API_RENAME_FREE_RESOURCE.
 */
package app.resources.ui

import android.os.Bundle
import app.mvp.ErrorResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.Resource

class RenameFreeErrorHandler(
    private val videoId: Int,
    private val itemPosition: Int,
    private val resourceName: String,
    private val viewModel: FreeResourcesViewModel
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        val bundle = Bundle()
        bundle.putInt("PARAM_VIDEO_ID", videoId)
        bundle.putInt("PARAM_ITEM_POSITION", itemPosition)
        bundle.putString("PARAM_RESOURCE_NAME", resourceName)
        val isRetrofitError = throwable is RetrofitException
        val retrofitException = throwable as? RetrofitException
        // Runs before the type check, so observers of renameLiveData see the failure even when the
        // error is not from Retrofit.
        viewModel.renameLiveData.setValue(
            Resource.error(
                ErrorResponse(retrofitException)
            )
        )
        if (isRetrofitError) {
            viewModel.onRetrofitError(retrofitException, null, "API_RENAME_FREE_RESOURCE")
        }
    }
}
