/*
 * Maps one payment method: its name and the URL of its image.
 */
package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

class GatewayMethodModel {
    @SerializedName("methodName")
    var methodName: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
