package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class LiveClassInfoDataModel {
    @SerializedName("emblem")
    var emblem: String? = null

    @SerializedName("classTitle")
    var classTitle: String? = null

    @SerializedName("studentsEnrolledMessage")
    var studentsEnrolledMessage: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("liveInfo")
    var liveInfo: String? = null
}
