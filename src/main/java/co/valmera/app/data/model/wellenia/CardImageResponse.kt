package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CardImageResponse : BaseResponseModel() {

}
