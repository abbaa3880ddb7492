/*
 * Rename error handler: publishes an error Resource on renameResult, then passes onApiError a
 * Bundle with the id, position and new name under the rename tag.
 */
package app.freeresources

import android.os.Bundle
import app.mvp.ErrorResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.Resource

class `RenameFailureHandler`(
        private val videoId: Int,
        private val itemPosition: Int,
        private val updatedName: String,
        private val viewModel: StudyMaterialViewModel)
  : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    Bundle().let {
      it.putInt("PARAM_VIDEO_ID", videoId)
      it.putInt("PARAM_ITEM_POSITION", itemPosition)
      it.putString("PARAM_UPDATED_NAME", updatedName)
      // A throwable that is not a RetrofitException becomes null here.
      viewModel.renameResult.value = Resource.error(ErrorResponse(error as? RetrofitException))
      viewModel.onApiError(error as? RetrofitException, it, "API_RENAME_STUDY_MATERIAL_ATTACHMENT")
    }
  }

}
