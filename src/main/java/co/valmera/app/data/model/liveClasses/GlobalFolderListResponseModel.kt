/*
 * Gson unwraps the global folder reply; its data object becomes a GlobalFolderDataModel, null when
 * missing.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of the institute's global folders a live class recording can go to.
 */
class GlobalFolderListResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: GlobalFolderDataModel? = null
}
