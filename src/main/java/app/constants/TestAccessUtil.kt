/*
 * Runs the test-access request off the main thread and turns its outcome into a Resource for the
 * caller.
 */
package app.constants

import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks the server whether the signed-in user may take a test of a course before it opens.
 */
object TestAccessUtil {

    /**
     * Reports loading, then success with (true, content) when access is granted, or an error when
     * the server refuses it or the call fails; every report reaches callback on the main thread.
     */
    @JvmStatic
    fun checkTestAccess(
        dataManager: DelegatingApiService,
        courseId: Int?,
        content: ContentBaseModel,
        callback: (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit
    ) {
        callback(Resource.loading())
        // GlobalScope ties the coroutine to no screen's lifecycle, so the callback can run after
        // the screen that asked has closed. The request itself runs on Dispatchers.IO.
        GlobalScope.launch(Dispatchers.Main) {
            val result: Resource<Pair<Boolean, ContentBaseModel>> = try {
                val response = withContext(Dispatchers.IO) {
                    dataManager.checkSubscribedTestAccess(dataManager.getAccessToken(), content.testId?.toString(), courseId, content.id)
                }
                // A null or unsuccessful response gives an error with no ErrorResponse. Success
                // always carries true with the same content that was passed in.
                if (response?.isSuccessful == true) Resource.success(Pair(true, content)) else Resource.error(null)
            } catch (e: Exception) {
                // An exception that is not a RetrofitException is passed on as null inside
                // ErrorResponse.
                Resource.error(ErrorResponse(e as? RetrofitException))
            }
            callback(result)
        }
    }
}
