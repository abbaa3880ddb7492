package co.valmera.app.data.model.tabs

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class BottomTabsResponse : BaseResponseModel() {

}
