/*
 * Subclasses inherit message and code and add their own data field; both are null when the
 * response leaves them out.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * The envelope every API response shares; each response model adds its own "data".
 */
open class BaseResponseModel {

    @SerializedName("message")
    var message: String? = null

    @SerializedName("code")
    var code: Int? = null
}
