/*
 * Gson-mapped root of the network configuration: a name, a selected index, a list of environments,
 * and organisation and version values that fall back to fixed defaults.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class BaseConfig(
    @SerializedName("name")
    val name: String = "UNKNOWN",
    @SerializedName("selected")
    var selected: Int = 0,
    @SerializedName("config")
    val configList: List<Env> = emptyList(),
    @SerializedName("orgId")
    var orgId: String = "1",
    @SerializedName("orgCode")
    var orgCode: String = "clp",
    @SerializedName("versionName")
    var versionName: String = "1.8.2.1",
    @SerializedName("apiVersion")
    var apiVersion: String = "53"
)
