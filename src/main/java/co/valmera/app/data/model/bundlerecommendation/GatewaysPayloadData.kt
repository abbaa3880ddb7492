/*
 * Gson target for a gateways payload's data object; it declares no fields.
 */
package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

class GatewaysPayloadData {

}
