package co.valmera.app.data.model.wellenia.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class LiveClassesMainResponseModel : BaseResponseModel() {

}
