package co.valmera.app.data.model.tabs

import com.google.gson.annotations.SerializedName

/**
 * A tab of a tabbed screen: its type key and the name it shows.
 */
data class StudyMaterialTabModel(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("tabName")
    var tabName: String? = null
)
