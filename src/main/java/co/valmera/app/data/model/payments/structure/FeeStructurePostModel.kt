package co.valmera.app.data.model.payments.structure

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class FeeStructurePostModel {
    @SerializedName("feeStructure")
    var feeStructure: String? = null
}
