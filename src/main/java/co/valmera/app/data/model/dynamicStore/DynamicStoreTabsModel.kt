/*
 * Gson model for one store tab; tabCategoryId stays null when absent, while showSearch defaults to
 * false so callers can test it without a null check.
 */
package co.valmera.app.data.model.dynamicStore

import com.google.gson.annotations.SerializedName

/**
 * A tab of the course store: its name, the query behind it and whether it has a search bar.
 */
class DynamicStoreTabsModel {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("query")
    var query: String? = null

    @SerializedName("tabCategoryId")
    var tabCategoryId: Int? = null

    @SerializedName("showSearch")
    var showSearch: Boolean = false
}
