/*
 * Reads the attestation reply, keeping data as DeviceAttestationData, which is null when the key
 * is missing.
 */
package co.valmera.app.data.model.safetynet

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class DeviceAttestationResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: DeviceAttestationData? = null
}
