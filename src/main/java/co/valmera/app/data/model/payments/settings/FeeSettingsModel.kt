/*
 * Wraps the fee settings that the server returns under the "data" key.
 */
package co.valmera.app.data.model.payments.settings

import com.google.gson.annotations.SerializedName

class FeeSettingsModel {

    @SerializedName("data")
    var feeSettings: FeeSettings? = null
}
