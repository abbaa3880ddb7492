package co.valmera.app.data.model.wellenia.cards

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class FetchCardsResponseModel : BaseResponseModel() {

}
