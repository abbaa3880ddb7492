package co.valmera.app.ui.common.appSharability.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Something the user can share (an achievement card or a video): the image or template to show,
 * the share text, up to three share buttons and the analytics the sheet sends.
 */
@Parcelize
data class ElmeRaData(
    @SerializedName("shareId")
    var shareId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("shareText")
    var shareText: String? = null,
    @SerializedName("textColor")
    var textColor: String? = null,
    @SerializedName("mainImageUrl")
    var mainImageUrl: String? = null,
    @SerializedName("imageSize")
    var imageSize: String? = null,
    @SerializedName("template")
    var template: TemplateData? = null,
    @SerializedName("cta1")
    var cta1: Cta? = null,
    @SerializedName("cta2")
    var cta2: Cta? = null,
    @SerializedName("cta3")
    var cta3: Cta? = null,
    @SerializedName("analyticsEventData")
    var analyticsEventData: AnalyticsEventData? = null
) : Parcelable {

    /**
     * A share button: its label, icon and colours.
     */
    @Parcelize
    data class Cta(
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("iconUrl")
        var iconUrl: String? = null,
        @SerializedName("textColor")
        var textColor: String? = null,
        @SerializedName("backgroundColor")
        var backgroundColor: String? = null,
        @SerializedName("strokeColor")
        var strokeColor: String? = null
    ) : Parcelable

    /**
     * What the share sheet reports: the feature shared and extra event attributes.
     */
    @Parcelize
    data class AnalyticsEventData(
        @SerializedName("featureName")
        var featureName: String? = null,
        @SerializedName("extras")
        var extras: HashMap<String, String>? = null
    ) : Parcelable
}
