package co.valmera.app.data.model.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// TODO-DRAFT callers=29 methods=[] ctors=['']
@Parcelize
data class BatchBaseModel(
    @SerializedName("batchId")
    var batchId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("batchCode")
    var batchCode: String? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("categoryId")
    var categoryId: Int? = null,
    @SerializedName("courseName")
    var courseName: String? = null,
    @SerializedName("courseId")
    var courseId: Int? = null,
    @SerializedName("subjects")
    var subjects: ArrayList<Any>? = null,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("ownerId")
    var ownerId: Int? = null
) : Parcelable
