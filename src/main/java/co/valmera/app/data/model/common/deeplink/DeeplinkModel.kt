package co.valmera.app.data.model.common.deeplink

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=37 methods=[] ctors=['', '', '', '']
class DeeplinkModel {
    @SerializedName("screen")
    var screen: String? = null

    @SerializedName("paramOne")
    var paramOne: String? = null

    @SerializedName("paramTwo")
    var paramTwo: String? = null

    @SerializedName("paramSource")
    var paramSource: String? = null

    @SerializedName("courses")
    var courses: ArrayList<Any>? = null

    @SerializedName("paramList")
    var paramList: ArrayList<Any>? = null

    @SerializedName("paramSeven")
    var paramSeven: String? = null

    @SerializedName("paramThree")
    var paramThree: String? = null

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("storedUserId")
    var storedUserId: Int? = null

    @SerializedName("variables")
    var variables: ArrayList<Any>? = null
}
