/*
 * Gson-mapped named environment holding its list of Vertical entries.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class Env(
    @SerializedName("name")
    var name: String,
    @SerializedName("config")
    var configList: List<Vertical>
)
