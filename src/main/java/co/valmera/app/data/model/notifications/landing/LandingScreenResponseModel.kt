package co.valmera.app.data.model.notifications.landing

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class LandingScreenResponseModel : BaseResponseModel() {

}
