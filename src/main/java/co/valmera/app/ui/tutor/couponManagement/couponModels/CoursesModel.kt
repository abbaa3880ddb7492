/*
 * Gson-mapped course, with its creator's name nested under createdBy.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.SerializedName

/**
 * A course a coupon applies to, with its price and discount in rupees.
 */
class CoursesModel {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("createdBy")
    var createdBy: CreatedBy? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * Gson builds this class through its no-argument constructor, so a missing price or discount
     * stays 0.
     */
    @SerializedName("price")
    var price: Float = 0f

    @SerializedName("discount")
    var discount: Float = 0f

    class CreatedBy {
        @SerializedName("name")
        var name: String? = null
    }
}
