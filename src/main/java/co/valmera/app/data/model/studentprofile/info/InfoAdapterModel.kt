package co.valmera.app.data.model.studentprofile.info

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A section of a profile's info tab with its fields; isExpended is set on the device when the
 * section is opened, isValueEditable is a TriState int.
 */
@Parcelize
data class InfoAdapterModel(
    @SerializedName("sectionId")
    var sectionId: Int = 0,
    @SerializedName("sectionName")
    var sectionName: String? = null,
    @SerializedName("sectionNameToShow")
    var sectionNameToShow: String? = null,
    @SerializedName("isValueEditable")
    var isValueEditable: Int? = null,
    @SerializedName("subSections")
    var subSections: ArrayList<InfoItemModel>? = null,
    var isExpended: Boolean = false
) : Parcelable {

    /**
     * The footer is shown from the loaded list only, so it does not travel in a parcel.
     */
    @IgnoredOnParcel
    @SerializedName("sectionFooter")
    var sectionFooter: SectionFooterData? = null
}
