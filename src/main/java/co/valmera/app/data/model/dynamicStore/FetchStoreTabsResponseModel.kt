package co.valmera.app.data.model.dynamicStore

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class FetchStoreTabsResponseModel : BaseResponseModel() {

}
