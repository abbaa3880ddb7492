/*
 * Carries a roadblock's name, close flag, category id and deeplink, from JSON and across a Parcel.
 */
package co.valmera.app.data.model.common

import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcelable code; the deeplink can be stored because DeeplinkModel is
 * Parcelable too.
 */
@Parcelize
data class InAppRoadblockDataModel(
    @SerializedName("roadblockName")
    var roadblockName: String? = null,
    @SerializedName("closeButton")
    var closeButton: Boolean? = null,
    @SerializedName("roadblockCategoryId")
    var roadblockCategoryId: Int? = null,
    @SerializedName("deeplinkModel")
    var deeplinkModel: DeeplinkModel? = null
) : Parcelable
