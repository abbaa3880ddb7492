/*
 * Gson-mapped base of the coupon responses; subclasses add their own data beside the shared errors
 * list.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.SerializedName

/**
 * The envelope of a coupon GraphQL response: the errors the query reported, if any.
 */
open class BaseResponseModel {
    /**
     * Null when the response has no errors key.
     */
    @SerializedName("errors")
    var errors: ArrayList<Error>? = null

    class Error {
        @SerializedName("message")
        var message: String? = null
    }
}
