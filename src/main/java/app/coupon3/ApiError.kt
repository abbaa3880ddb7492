/*
 * Gson model for a JSON object with a single nullable "message" string.
 */
package app.coupon3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiError {
    @Expose
    @SerializedName("message")
    var message: String? = null
}
