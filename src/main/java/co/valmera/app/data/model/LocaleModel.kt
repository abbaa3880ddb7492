/*
 * Pairs a language name with its language code; both are nullable and parsed from JSON.
 */
package co.valmera.app.data.model

import com.google.gson.annotations.SerializedName

class LocaleModel {
    @SerializedName("language")
    var language: String? = null

    @SerializedName("languageCode")
    var languageCode: String? = null
}
