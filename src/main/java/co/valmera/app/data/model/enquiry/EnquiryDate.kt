/*
 * Gson fills value from the "value" key; isSelected defaults to false.
 */
package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

class EnquiryDate {
    @SerializedName("value")
    var value: String? = null

    /** Kept on the client by the date filter that picks several. */
    var isSelected: Boolean = false
}
