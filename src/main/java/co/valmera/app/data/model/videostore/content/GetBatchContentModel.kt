package co.valmera.app.data.model.videostore.content

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class GetBatchContentModel {


    // TODO-DRAFT nested callers=2 methods=[] ctors=[]
    class BatchContentModel {
        @SerializedName("contentList")
        var contentList: ArrayList<Any>? = null

        @SerializedName("thumbnailUrl")
        var thumbnailUrl: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("emblem")
        var emblem: EmblemModel? = null

        @SerializedName("tag")
        var tag: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("locked")
        var locked: String? = null

        @SerializedName("thresholdText")
        var thresholdText: String? = null

        @SerializedName("id")
        var id: Int? = null

        @SerializedName("type")
        var type: Int? = null

        @SerializedName("thresholdColor")
        var thresholdColor: String? = null

        @SerializedName("videoMaxCount")
        var videoMaxCount: Int? = null

        @SerializedName("videoCountKey")
        var videoCountKey: String? = null

        @SerializedName("videoCountColor")
        var videoCountColor: String? = null

        @SerializedName("videoMaxDuration")
        var videoMaxDuration: String? = null

        @SerializedName("videoDurationKey")
        var videoDurationKey: String? = null

        @SerializedName("videoDurationColor")
        var videoDurationColor: String? = null

        @SerializedName("lastSeek")
        var lastSeek: String? = null

        @SerializedName("duration")
        var duration: String? = null

        @SerializedName("scheduledMessage")
        var scheduledMessage: String? = null

        @SerializedName("typeOfTest")
        var typeOfTest: String? = null

        @SerializedName("totalAttempts")
        var totalAttempts: ArrayList<Any>? = null

        @SerializedName("scoredMarks")
        var scoredMarks: ArrayList<Any>? = null

        @SerializedName("numberOfAttemptsRemaining")
        var numberOfAttemptsRemaining: String? = null

        @SerializedName("securedDownloads")
        var securedDownloads: ArrayList<Any>? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("host")
        var host: String? = null

        @SerializedName("courseId")
        var courseId: Int? = null

        @SerializedName("status")
        var status: Int? = null

        @SerializedName("contentCourseId")
        var contentCourseId: Int? = null

        @SerializedName("courseName")
        var courseName: String? = null

        @SerializedName("isTestNative")
        var isTestNative: Boolean? = null

        @SerializedName("testId")
        var testId: Int? = null

        @SerializedName("cmsAccessToken")
        var cmsAccessToken: String? = null

        @SerializedName("solutionUrl")
        var solutionUrl: String? = null

        @SerializedName("testUrl")
        var testUrl: String? = null
    }
}
