package co.valmera.app.data.model.payments.settings

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// TODO-DRAFT callers=4 methods=['addNumber()', 'addString()'] ctors=[]
@Parcelize
data class FeeSettings(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("notifications")
    var notifications: ArrayList<Any>? = null,
    @SerializedName("tax")
    var tax: String? = null,
    @SerializedName("gstNumber")
    var gstNumber: String? = null,
    @SerializedName("billingDetails")
    var billingDetails: ArrayList<Any>? = null,
    @SerializedName("address")
    var address: String? = null
) : Parcelable
