package co.valmera.app.data.model.batch.settings

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class BatchSettingsModel : BaseResponseModel() {
    @SerializedName("batchSettings")
    var batchSettings: ArrayList<Any>? = null

    @SerializedName("data")
    var data: String? = null

    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class BatchSettings {

    }
}
