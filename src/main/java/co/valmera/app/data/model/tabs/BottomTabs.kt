/*
 * Plain holder that Gson fills from one element of the tabs array; each field is null when its key
 * is missing.
 */
package co.valmera.app.data.model.tabs

import com.google.gson.annotations.SerializedName

/**
 * One bottom tab of the home screen: the screen it opens, its title, and the card query that
 * fills it.
 */
class BottomTabs {

    @SerializedName("screen")
    var screen: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("query")
    var query: String? = null
}
