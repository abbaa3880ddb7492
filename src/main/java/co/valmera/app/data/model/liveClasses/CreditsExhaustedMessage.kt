package co.valmera.app.data.model.liveClasses

import android.os.Parcelable
import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Shown when live-class credits run out; rechargeCta leads to the recharge screen.
 */
@Parcelize
data class CreditsExhaustedMessage(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("rechargeCta")
    var rechargeCta: CTAModel? = null
) : Parcelable
