/*
 * Parsed over the shared response base; data and its coownersDataAddedNow are both nullable.
 */
package co.valmera.app.data.model.base

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The response to adding a co-owner: who was added.
 */
class AddCoownerResponseV2 : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        /**
         * A single NameId, not a list, even though the key name is plural.
         */
        @SerializedName("coownersDataAddedNow")
        var coownersDataAddedNow: NameId? = null
    }
}
