/*
 * Gson-mapped named option list, where JSON key "value" fills options and selected indexes into
 * it.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class Vertical(
        @SerializedName("name")
        val name: String,
        @SerializedName("value")
        var options: List<String>,
        @SerializedName("selected")
        var selected: Int
)
