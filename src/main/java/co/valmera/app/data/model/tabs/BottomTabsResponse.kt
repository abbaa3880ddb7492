package co.valmera.app.data.model.tabs

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=6 methods=[] ctors=[]
class BottomTabsResponse : BaseResponseModel() {

}
