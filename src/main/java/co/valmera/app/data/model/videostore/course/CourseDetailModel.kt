/*
 * Gson fills these mutable fields from the course detail JSON; prices default to 0f when their
 * keys are absent, while id and isPurchased stay null.
 */
package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

/** A course as its detail screen shows it: name, description, prices and whether it is bought. */
class CourseDetailModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("courseDescription")
    var courseDescription: String? = null

    @SerializedName("price")
    var price: Float = 0f

    @SerializedName("discount")
    var discount: Float = 0f

    @SerializedName("totalPayableAmount")
    var totalPayableAmount: Float = 0f

    /**
     * Nullable Int, so an absent key differs from 0.
     */
    @SerializedName("isPurchased")
    var isPurchased: Int? = null
}
