package co.valmera.app.ui.common.videostore.batchdetail.overview

import com.google.gson.annotations.SerializedName

/**
 * The body that adds or updates a student's shipment address.
 */
data class AddShipmentAddressModel(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("houseNo")
    var houseNo: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("pincode")
    var pincode: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("phoneNo")
    var phoneNo: String? = null
)
