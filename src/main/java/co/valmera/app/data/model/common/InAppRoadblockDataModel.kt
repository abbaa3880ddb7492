package co.valmera.app.data.model.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InAppRoadblockDataModel(
    @SerializedName("roadblockName")
    var roadblockName: String? = null,
    @SerializedName("closeButton")
    var closeButton: String? = null,
    @SerializedName("roadblockCategoryId")
    var roadblockCategoryId: Int? = null,
    @SerializedName("deeplinkModel")
    var deeplinkModel: String? = null
) : Parcelable
