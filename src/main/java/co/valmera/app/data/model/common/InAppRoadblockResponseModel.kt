package co.valmera.app.data.model.common

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class InAppRoadblockResponseModel : BaseResponseModel() {

}
