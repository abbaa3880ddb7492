package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=['static:onLiveCardClick()'] ctors=[]
class LiveClassResponse : BaseResponseModel() {

}
