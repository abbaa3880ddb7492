/*
 * Carries a CardResponseModel under "data"; as a val no Kotlin code can reassign it, and Gson
 * fills it reflectively.
 */
package co.valmera.app.data.model.editProfile

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The bank details' terms, as a card the terms sheet shows. */
class TermsAndConditionResponseModel : BaseResponseModel() {

    @SerializedName("data")
    val data: CardResponseModel? = null
}
