/*
 * Holds the structures array from JSON, or null when it is absent.
 */
package co.valmera.app.data.model.payments.structure

import com.google.gson.annotations.SerializedName

class FeeStructureModel {
    @SerializedName("structures")
    var structures: ArrayList<FeeStructure>? = null
}
