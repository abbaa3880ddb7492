package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// TODO-DRAFT callers=22 methods=['toInt()'] ctors=[]
@Parcelize
data class BatchList(
    @SerializedName("batchCode")
    var batchCode: String? = null,
    @SerializedName("ownerId")
    var ownerId: Int? = null,
    @SerializedName("batchId")
    var batchId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("currentStudentsCount")
    var currentStudentsCount: Int? = null,
    @SerializedName("subjects")
    var subjects: ArrayList<Any>? = null,
    @SerializedName("shareMessage")
    var shareMessage: String? = null,
    @SerializedName("courseName")
    var courseName: String? = null,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("isArchive")
    var isArchive: Boolean? = null,
    @SerializedName("timings")
    var timings: ArrayList<Any>? = null,
    @SerializedName("presentStudents")
    var presentStudents: ArrayList<Any>? = null,
    @SerializedName("absentStudents")
    var absentStudents: ArrayList<Any>? = null,
    @SerializedName("liveCard")
    var liveCard: String? = null,
    @SerializedName("zoomLiveCard")
    var zoomLiveCard: String? = null,
    @SerializedName("announcements")
    var announcements: ArrayList<Any>? = null,
    @SerializedName("students")
    var students: ArrayList<Any>? = null,
    @SerializedName("faculties")
    var faculties: ArrayList<Any>? = null,
    @SerializedName("requestedStudentsCount")
    var requestedStudentsCount: Int? = null,
    @SerializedName("scoreboardSummary")
    var scoreboardSummary: String? = null,
    @SerializedName("batchStudyMaterialUrl")
    var batchStudyMaterialUrl: String? = null
) : Parcelable {

    // TODO-DRAFT nested callers=4 methods=[] ctors=[]
    class LiveCard {
        @SerializedName("imageUrl")
        var imageUrl: String? = null

        @SerializedName("text1")
        var text1: String? = null

        @SerializedName("text2")
        var text2: String? = null

        @SerializedName("scheduledTime")
        var scheduledTime: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("creditsExhaustedMessage")
        var creditsExhaustedMessage: String? = null

        @SerializedName("canEdit")
        var canEdit: String? = null

        @SerializedName("cta")
        var cta: CTAModel? = null

        @SerializedName("isLiveClassEligible")
        var isLiveClassEligible: Boolean? = null

        @SerializedName("emblem")
        var emblem: EmblemModel? = null

        @SerializedName("emblem2")
        var emblem2: EmblemModel? = null

        @SerializedName("canDelete")
        var canDelete: String? = null

        @SerializedName("canStartnew")
        var canStartnew: String? = null

        @SerializedName("liveSessionId")
        var liveSessionId: Int? = null

        @SerializedName("isAgora")
        var isAgora: Boolean? = null

        @SerializedName("eligibilityText")
        var eligibilityText: String? = null

        @SerializedName("showRechargeButton")
        var showRechargeButton: Boolean? = null
    }
}
