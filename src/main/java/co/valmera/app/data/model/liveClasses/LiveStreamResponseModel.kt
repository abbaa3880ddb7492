package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class LiveStreamResponseModel : BaseResponseModel() {

}
