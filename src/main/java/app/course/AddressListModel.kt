/*
 * Wraps a response whose "data" JSON field holds student address data.
 */
package app.course

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class AddressListModel(
    @SerializedName("data") var data: StudentAddressData? = null
): BaseResponseModel()
