package co.valmera.app.data.model.wellenia.cards

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class FetchCardsResponseModel : BaseResponseModel() {

}
