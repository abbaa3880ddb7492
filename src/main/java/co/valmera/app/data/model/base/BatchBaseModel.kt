package co.valmera.app.data.model.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A batch as lists and pickers carry it; isSelected is set on the device by pickers only.
 */
@Parcelize
data class BatchBaseModel(
    @SerializedName("batchId")
    var batchId: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("batchCode")
    var batchCode: String? = null,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("subjects")
    var subjects: ArrayList<NameId>? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("categoryId")
    var categoryId: Int = 0,
    @SerializedName("courseName")
    var courseName: String? = null,
    @SerializedName("courseId")
    var courseId: Int = 0,
    @SerializedName("ownerId")
    var ownerId: Int = 0,
    var isSelected: Boolean = false
) : Parcelable
