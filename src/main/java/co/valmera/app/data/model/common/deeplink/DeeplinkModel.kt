package co.valmera.app.data.model.common.deeplink

import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Where a tap leads: a screen name and up to seven positional parameters, plus the raw
 * GraphQL variables some screens post.
 */
@Parcelize
data class DeeplinkModel(
    @SerializedName("screen")
    var screen: String? = null,
    @SerializedName("paramOne")
    var paramOne: String? = null,
    @SerializedName("paramTwo")
    var paramTwo: String? = null,
    @SerializedName("paramThree")
    var paramThree: String? = null,
    @SerializedName("paramFour")
    var paramFour: String? = null,
    @SerializedName("paramFive")
    var paramFive: String? = null,
    @SerializedName("paramSeven")
    var paramSeven: String? = null,
    @SerializedName("paramList")
    var paramList: String? = null,
    @SerializedName("paramSource")
    var paramSource: String? = null,
    @SerializedName("paramTracking")
    var paramTracking: String? = null,
    @SerializedName("clickSource")
    var clickSource: String? = null,
    @SerializedName("variables")
    var variables: @RawValue JsonObject? = null,
    @SerializedName("paramSix")
    var paramSix: String? = null
) : Parcelable
