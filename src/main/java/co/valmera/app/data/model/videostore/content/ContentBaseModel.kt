package co.valmera.app.data.model.videostore.content

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=24 methods=['static:toOfflineItem()'] ctors=['']
class ContentBaseModel {
    @SerializedName("errors")
    var errors: ArrayList<Any>? = null

    @SerializedName("data")
    var data: String? = null

    @SerializedName("upcomingDataModel")
    var upcomingDataModel: String? = null

    @SerializedName("errorMessage")
    var errorMessage: String? = null

    @SerializedName("mmCourseOverviewData")
    var mmCourseOverviewData: String? = null

    @SerializedName("overviewModel")
    var overviewModel: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("duration")
    var duration: String? = null

    @SerializedName("durationInMiliSecond")
    var durationInMiliSecond: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("vidKey")
    var vidKey: String? = null

    @SerializedName("courseName")
    var courseName: String? = null

    @SerializedName("expiryDate")
    var expiryDate: String? = null

    @SerializedName("originalCourseId")
    var originalCourseId: Int? = null

    @SerializedName("subscriberId")
    var subscriberId: Int? = null

    @SerializedName("host")
    var host: String? = null

    @SerializedName("lastSeek")
    var lastSeek: String? = null

    @SerializedName("videoCountAvailable")
    var videoCountAvailable: String? = null

    @SerializedName("videoDurationAvailable")
    var videoDurationAvailable: String? = null

    @SerializedName("videoMaxDuration")
    var videoMaxDuration: String? = null

    @SerializedName("videoMaxCount")
    var videoMaxCount: Int? = null

    @SerializedName("securedDownloads")
    var securedDownloads: ArrayList<Any>? = null

    @SerializedName("isAllowOutSideAppPdfDownload")
    var isAllowOutSideAppPdfDownload: Boolean? = null

    @SerializedName("courseId")
    var courseId: Int? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("isPDFEncrypted")
    var isPDFEncrypted: Boolean? = null

    @SerializedName("isAgora")
    var isAgora: Boolean? = null

    @SerializedName("isNewService")
    var isNewService: Boolean? = null

    @SerializedName("liveSessionId")
    var liveSessionId: Int? = null

    @SerializedName("typeOfTest")
    var typeOfTest: String? = null

    @SerializedName("totalAttempts")
    var totalAttempts: ArrayList<Any>? = null

    @SerializedName("scoredMarks")
    var scoredMarks: ArrayList<Any>? = null

    @SerializedName("numberOfAttemptsRemaining")
    var numberOfAttemptsRemaining: String? = null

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

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("sourceType")
    var sourceType: Int? = null

    @SerializedName("videoType")
    var videoType: Int? = null

    @SerializedName("contentHashId")
    var contentHashId: Int? = null

    @SerializedName("courseLiveVideos")
    var courseLiveVideos: ArrayList<Any>? = null

    @SerializedName("isGlobalCourse")
    var isGlobalCourse: Boolean? = null

    @SerializedName("contentFolderResourceModel")
    var contentFolderResourceModel: String? = null

    @SerializedName("actionType")
    var actionType: Int? = null

    @SerializedName("tag")
    var tag: String? = null

    @SerializedName("format")
    var format: String? = null

    @SerializedName("locked")
    var locked: String? = null

    @SerializedName("isLockedForStudent")
    var isLockedForStudent: Boolean? = null

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("emblem3")
    var emblem3: EmblemModel? = null

    @SerializedName("isDeletable")
    var isDeletable: Boolean? = null

    @SerializedName("isDownloadable")
    var isDownloadable: Boolean? = null

    @SerializedName("maxMarks")
    var maxMarks: ArrayList<Any>? = null

    @SerializedName("thresholdText")
    var thresholdText: String? = null

    @SerializedName("thresholdColor")
    var thresholdColor: String? = null

    @SerializedName("videoCountKey")
    var videoCountKey: String? = null

    @SerializedName("videoCountColor")
    var videoCountColor: String? = null

    @SerializedName("videoDurationKey")
    var videoDurationKey: String? = null

    @SerializedName("videoDurationColor")
    var videoDurationColor: String? = null

    @SerializedName("createdByText")
    var createdByText: String? = null

    @SerializedName("emblemTrial")
    var emblemTrial: String? = null

    @SerializedName("isSamplingEnabled")
    var isSamplingEnabled: Boolean? = null

    @SerializedName("samplingDuration")
    var samplingDuration: String? = null

    @SerializedName("contentList")
    var contentList: ArrayList<Any>? = null

    @SerializedName("scheduledMessage")
    var scheduledMessage: String? = null

    @SerializedName("contentCourseId")
    var contentCourseId: Int? = null

    @SerializedName("watermarkUrl")
    var watermarkUrl: String? = null

    @SerializedName("updatedName")
    var updatedName: String? = null

    @SerializedName("renamedItemPosition")
    var renamedItemPosition: String? = null

    @SerializedName("responseMessage")
    var responseMessage: String? = null
}
