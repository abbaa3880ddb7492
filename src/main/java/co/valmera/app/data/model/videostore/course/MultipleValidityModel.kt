/*
 * Every value comes in through the primary constructor. deleteDisabled is the one property set
 * afterwards, and isDeleteDisabled reads it.
 */
package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

/**
 * One validity plan of a course: how long it lasts (dateValue in units of dateType), its price and
 * whether it is the promoted plan. viewType 1 marks the list's "add plan" placeholder row, id -1 a
 * plan not saved yet.
 */
class MultipleValidityModel(
    @SerializedName("text")
    var text: String?,

    @SerializedName("finalPrice")
    var finalPrice: Float,

    @SerializedName("handlingFactor")
    var handlingFactor: Float,

    @SerializedName("dateValue")
    var dateValue: Int,

    @SerializedName("dateType")
    var dateType: Int?,

    @SerializedName("isPromoted")
    var isPromoted: Int?,

    @SerializedName("price")
    var price: Float,

    @SerializedName("id")
    var id: Int,

    var viewType: Int
) {
    /**
     * Starts false; nothing in this class changes it, so only a caller's assignment does.
     */
    var deleteDisabled: Boolean = false

    /**
     * A read-only view of deleteDisabled that holds no state of its own.
     */
    val isDeleteDisabled: Boolean
        get() = deleteDisabled
}
