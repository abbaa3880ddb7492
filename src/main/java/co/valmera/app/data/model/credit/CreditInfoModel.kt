package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class CreditInfoModel {
    @SerializedName("creditInfo")
    var creditInfo: String? = null
}
