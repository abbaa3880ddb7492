package co.valmera.app.data.model.studentprofile.info

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoAdapterModel(
    @SerializedName("subSectionName")
    var subSectionName: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("isValueEditable")
    var isValueEditable: Boolean? = null,
    @SerializedName("isExpended")
    var isExpended: Boolean? = null,
    @SerializedName("subSections")
    var subSections: ArrayList<InfoItemModel>? = null,
    @SerializedName("sectionName")
    var sectionName: String? = null
) : Parcelable
