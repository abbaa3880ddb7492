/*
 * Holds Gson-parsed live-class slot suggestions with empty-state text, button text and a
 * next-button flag.
 */
package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and missing JSON keys keep
 * these defaults; an explicit JSON null still overrides them.
 */
data class SlotsLiveClassSuggestionDataModel(
        @SerializedName("suggestions")
        var suggestionsList: List<String>? = null,
        @SerializedName("emptyStateText")
        var emptyStateText: String? = "",
        @SerializedName("buttonText")
        var buttonText: String? = "",
        @SerializedName("showNextButton")
        var showNextButton: Int? = -1,
)
