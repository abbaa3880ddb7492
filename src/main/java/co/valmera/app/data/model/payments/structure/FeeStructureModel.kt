package co.valmera.app.data.model.payments.structure

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class FeeStructureModel {
    @SerializedName("structures")
    var structures: ArrayList<FeeStructure>? = null
}
