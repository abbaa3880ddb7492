/*
 * Gson response that adds a shipment address to the base response fields; the address is read from
 * the JSON key data and is null when absent.
 */
package app.course

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel
import com.google.gson.annotations.SerializedName

data class ShipmentAddressResponseModel(
   @SerializedName("data")
   var data: ShipmentAddressModel? = null
) : BaseResponseModel()
