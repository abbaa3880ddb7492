package co.valmera.app.data.model.studentprofile.info

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One field of a profile info section (name, about, a document, a date...), its value and how it
 * is edited; type is a FieldType value, isValueEditable/isMandatory/showOnlyOnEdit are TriState
 * ints.
 */
@Parcelize
data class InfoItemModel(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("orgId")
    var orgId: Int? = null,
    @SerializedName("sectionId")
    var sectionId: Int? = null,
    @SerializedName("subSectionId")
    var subSectionId: Int? = null,
    @SerializedName("parentId")
    var parentId: Int? = null,
    @SerializedName("sectionName")
    var sectionName: String? = null,
    @SerializedName("subSectionName")
    var subSectionName: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("value2")
    var value2: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("placeHolder")
    var placeHolder: String? = null,
    @SerializedName("options")
    var options: ArrayList<String>? = null,
    @SerializedName("uploadFile")
    var uploadFile: Boolean = false,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("paymentMethodKey")
    var paymentMethodKey: String? = null,
    @SerializedName("signedUp")
    var signedUp: String? = null,
    @SerializedName("isActive")
    @get:JvmName("getIsActive")
    var isActive: Int? = null,
    @SerializedName("isValueEditable")
    var isValueEditable: Int? = null,
    @SerializedName("isMandatory")
    var isMandatory: Int? = null,
    @SerializedName("showOnlyOnEdit")
    var showOnlyOnEdit: Int? = null,
    @SerializedName("subSections")
    var subSections: ArrayList<InfoItemModel>? = null,
    var isExpended: Boolean = false
) : Parcelable
