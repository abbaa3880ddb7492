package co.valmera.app.ui.common.videostore.batchdetail.overview

import com.google.gson.annotations.SerializedName

/**
 * A student's saved shipment address; isSelected holds a YesNo value for the address picked.
 */
data class ShipmentAddressModel(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("houseNo")
    var houseNo: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("flat")
    var flat: String = "",

    @SerializedName("pincode")
    var pincode: String = "",

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("phoneNo")
    var phoneNo: String? = null,

    @SerializedName("isSelected")
    var isSelected: Int? = null
)
