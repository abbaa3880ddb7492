/*
 * Describes one profile tab and, unlike SubTabs, is not Parcelable. tabCategory is a nullable Int,
 * and subTabs and filters stay null when absent.
 */
package co.valmera.app.data.model.studentprofile

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * One tab of a user's profile. It is handed to its fragment as JSON.
 */
class Tab {
    @SerializedName("tabName")
    var tabName: String? = null

    @SerializedName("tabNameToShow")
    var tabNameToShow: String? = null

    @SerializedName("tabCategory")
    var tabCategory: Int? = null

    @SerializedName("subTabs")
    var subTabs: ArrayList<SubTabs>? = null

    @SerializedName("filters")
    var filters: ArrayList<SubTabFilter>? = null
}
