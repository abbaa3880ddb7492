package co.valmera.app.ui.common.appSharability.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The texts and images of a share sheet template; templateType picks its layout
 * ("template_type_1" to "template_type_3"). appIconUrl and orgName are filled from the
 * organization on the client. It travels inside ElmeRaData, so it is Parcelable.
 */
@Parcelize
class TemplateData(
    @SerializedName("templateType")
    var templateType: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("key")
    var key: String? = null,

    @SerializedName("appIconUrl")
    var appIconUrl: String? = null,

    @SerializedName("orgName")
    var orgName: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("buttonText")
    var buttonText: String? = null,

    @SerializedName("secondaryText")
    var secondaryText: String? = null,

    @SerializedName("tertiaryText")
    var tertiaryText: String? = null,

    @SerializedName("quaternaryText")
    var quaternaryText: String? = null,

    @SerializedName("caption")
    var caption: String? = null,

    @SerializedName("subtitle")
    var subtitle: String? = null,

    @SerializedName("footer")
    var footer: String? = null,

    @SerializedName("logoUrl")
    var logoUrl: String? = null,

    @SerializedName("backgroundImage")
    var backgroundImage: String? = null,

    @SerializedName("frontImage")
    var frontImage: String? = null,

    @SerializedName("textColor")
    var textColor: String? = null
) : Parcelable
