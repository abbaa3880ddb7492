/*
 * Serializable so that FeeStructure can parcel its instalment list through writeList; an absent
 * amount or triggerValue stays 0, and an absent trigger stays null.
 */
package co.valmera.app.data.model.payments.structure

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One instalment of a fee structure: its amount and when it falls due (a trigger and its value).
 */
class StructureInstalment : Serializable {
    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("trigger")
    var trigger: String? = null

    @SerializedName("triggerValue")
    var triggerValue: Int = 0
}
