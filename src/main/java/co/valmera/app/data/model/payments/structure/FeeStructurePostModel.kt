/*
 * Wraps one FeeStructure under the feeStructure key for Gson.
 */
package co.valmera.app.data.model.payments.structure

import com.google.gson.annotations.SerializedName

class FeeStructurePostModel {
    @SerializedName("feeStructure")
    var feeStructure: FeeStructure? = null
}
