package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class DynamicScheduleCardResponseModel : BaseResponseModel() {

}
