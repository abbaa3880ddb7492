package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=6 methods=[] ctors=[]
class CourseCouponsModel : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
