/*
 * Target type for the attestation reply's data; it declares no fields.
 */
package co.valmera.app.data.model.safetynet

import com.google.gson.annotations.SerializedName

class DeviceAttestationData {

}
