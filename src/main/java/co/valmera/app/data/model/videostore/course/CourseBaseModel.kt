package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class CourseBaseModel {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @SerializedName("isPurchased")
    var isPurchased: Boolean? = null

    @SerializedName("unpaidInstallment")
    var unpaidInstallment: String? = null

    @SerializedName("couponTagEmblem")
    var couponTagEmblem: String? = null

    @SerializedName("isFreeCourse")
    var isFreeCourse: Boolean? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("discount")
    var discount: Int? = null

    @SerializedName("courseTags")
    var courseTags: ArrayList<Any>? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("isOwn")
    var isOwn: Boolean? = null

    @SerializedName("isReselling")
    var isReselling: Boolean? = null

    @SerializedName("totalPayableAmount")
    var totalPayableAmount: String? = null
}
