package co.valmera.app.data.model.studentprofile.info

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One field of a profile info section (name, about, phone...), or a section holding sub-fields.
 */
@Parcelize
data class InfoItemModel(
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("uploadFile")
    var uploadFile: String? = null,
    @SerializedName("parentId")
    var parentId: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("subSectionName")
    var subSectionName: String? = null,
    @SerializedName("value2")
    var value2: String? = null,
    @SerializedName("signedUp")
    var signedUp: String? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("subSections")
    var subSections: ArrayList<InfoItemModel>? = null,
    @SerializedName("sectionName")
    var sectionName: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("isValueEditable")
    var isValueEditable: Boolean? = null,
    @SerializedName("isExpended")
    var isExpended: Boolean? = null
) : Parcelable
