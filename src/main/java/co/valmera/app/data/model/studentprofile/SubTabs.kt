/*
 * Describes a sub-tab: its id, internal name, shown name and filters. @Parcelize writes all four,
 * so the nested SubTabFilter must stay Parcelable too.
 */
package co.valmera.app.data.model.studentprofile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class SubTabs(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("nameToShow")
    var nameToShow: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("filters")
    var filters: ArrayList<SubTabFilter>? = null
) : Parcelable
