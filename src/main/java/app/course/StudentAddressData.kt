/*
 * Gson holder for the address list under JSON key studentAddress, null when missing.
 */
package app.course

import co.valmera.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel
import com.google.gson.annotations.SerializedName

data class StudentAddressData(
    @SerializedName("studentAddress")
    var studentAddress: ArrayList<ShipmentAddressModel>? = null
)
