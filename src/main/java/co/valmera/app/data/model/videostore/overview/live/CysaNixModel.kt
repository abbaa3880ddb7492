package co.valmera.app.data.model.videostore.overview.live

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

class CysaNixModel {
    @SerializedName("liveCard")
    var liveCard: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("courseText")
    var courseText: String? = null

    @SerializedName("liveCourseListModel")
    var liveCourseListModel: String? = null

    @SerializedName("bgImageModel")
    var bgImageModel: String? = null

    @SerializedName("scheduleTime")
    var scheduleTime: String? = null

    @SerializedName("isTrial")
    var isTrial: Boolean? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("emblem3")
    var emblem3: EmblemModel? = null

    @SerializedName("upcomingDotMenu")
    var upcomingDotMenu: String? = null

    @SerializedName("maxEditTime")
    var maxEditTime: String? = null

    @SerializedName("isAssignee")
    var isAssignee: Boolean? = null

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("emblem4")
    var emblem4: EmblemModel? = null

    @SerializedName("metadata")
    var metadata: String? = null
}
