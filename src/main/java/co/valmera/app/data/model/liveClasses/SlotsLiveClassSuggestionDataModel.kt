package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults, so any key absent from the payload keeps its default; showNextButton
 * starts at -1, not 0 or 1.
 */
data class SlotsLiveClassSuggestionDataModel(
        @c_2("suggestions")
        var suggestionsList: List<String>? = null,
        @c_2("emptyStateText")
        var emptyStateText: String? = "",
        @c_2("buttonText")
        var buttonText: String? = "",
        @c_2("showNextButton")
        var showNextButton: Int? = -1,
)
