package co.valmera.app.data.model.wellenia.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class LiveClassesMainResponseModel : BaseResponseModel() {

}
