/*
 * Help card with a title, subtitle, background image and two CTAModel actions; Parcelize writes
 * all five properties, so CTAModel has to be parcelable too.
 */
package co.valmera.app.data.model.tabs

import co.valmera.app.data.model.wellenia.CTAModel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallHelpModel(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("cta2")
    var cta2: CTAModel? = null,
    @SerializedName("cta1")
    var cta1: CTAModel? = null,
    @SerializedName("bgImage")
    var bgImage: String? = null
) : Parcelable
