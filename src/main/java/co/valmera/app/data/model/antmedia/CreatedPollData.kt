package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class CreatedPollData {
    @SerializedName("isTextAnimation")
    var isTextAnimation: Boolean? = null

    @SerializedName("socialLinksWebsite")
    var socialLinksWebsite: String? = null

    @SerializedName("popUpData")
    var popUpData: String? = null

    @SerializedName("remainingTime")
    var remainingTime: String? = null

    @SerializedName("appLogo")
    var appLogo: String? = null

    @SerializedName("tutorLogo")
    var tutorLogo: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("isTrial")
    var isTrial: Boolean? = null

    @SerializedName("baseCourseId")
    var baseCourseId: Int? = null

    @SerializedName("promotedCourseId")
    var promotedCourseId: Int? = null

    @SerializedName("isStudentSubscribed")
    var isStudentSubscribed: Boolean? = null

    @SerializedName("course")
    var course: String? = null

    @SerializedName("activeStudents")
    var activeStudents: ArrayList<Any>? = null

    @SerializedName("pollId")
    var pollId: Int? = null

    @SerializedName("correctAnswers")
    var correctAnswers: ArrayList<Any>? = null

    @SerializedName("wrongAnswers")
    var wrongAnswers: ArrayList<Any>? = null

    @SerializedName("unattemptedQuestions")
    var unattemptedQuestions: ArrayList<Any>? = null

    @SerializedName("selectedOption")
    var selectedOption: String? = null

    @SerializedName("question")
    var question: String? = null

    @SerializedName("kind")
    var kind: String? = null

    @SerializedName("correctAnswer")
    var correctAnswer: String? = null

    @SerializedName("optionList")
    var optionList: ArrayList<Any>? = null
}
