package co.valmera.app.data.model.videostore.storetabs

import android.os.Parcelable
import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * One tab of the course store: its category, and the filters, categories and sort options it
 * offers.
 */
@Parcelize
class TabModel(
    @SerializedName("tabCategory")
    var tabCategory: Int? = null,

    @SerializedName("filters")
    var filters: ArrayList<NameId> = ArrayList(),

    @SerializedName("categories")
    var categories: ArrayList<NameId> = ArrayList(),

    @SerializedName("sortData")
    var sortData: ArrayList<NameId>? = null,

    @SerializedName("tabName")
    var tabName: String? = null
) : Parcelable
