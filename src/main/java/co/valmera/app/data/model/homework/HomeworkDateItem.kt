package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=['true, grouping', 'true, formatMonthYear(homeworkDateItem.createdAt)', 'true, homeworkDateItem.category']
class HomeworkDateItem {
    @SerializedName("itemId")
    var itemId: Int? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("categoryType")
    var categoryType: Int? = null

    @SerializedName("topic")
    var topic: String? = null

    @SerializedName("statusToShow")
    var statusToShow: String? = null

    @SerializedName("statusColor")
    var statusColor: String? = null

    @SerializedName("tutorName")
    var tutorName: String? = null

    @SerializedName("submissionDate")
    var submissionDate: String? = null
}
