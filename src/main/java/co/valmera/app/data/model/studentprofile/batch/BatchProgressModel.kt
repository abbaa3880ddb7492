package co.valmera.app.data.model.studentprofile.batch

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=12 methods=[] ctors=[]
class BatchProgressModel {
    @SerializedName("hasPermission")
    var hasPermission: Boolean? = null

    @SerializedName("batchCode")
    var batchCode: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("courseName")
    var courseName: String? = null

    @SerializedName("categoryName")
    var categoryName: String? = null

    @SerializedName("batchId")
    var batchId: Int? = null

    @SerializedName("isActive")
    var isActive: Boolean? = null

    @SerializedName("createdDate")
    var createdDate: String? = null

    @SerializedName("attendace")
    var attendace: String? = null
}
