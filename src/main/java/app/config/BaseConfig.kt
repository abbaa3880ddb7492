package app.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults apply when a field is absent from parsed JSON; orgCode and orgId are replaced when
 * loading the bundled default.
 */
data class BaseConfig(
    @c_2("name")
    val name: String = "UNKNOWN",
    @c_2("selected")
    var selected: Int = 0,
    @c_2("config")
    val configList: List<Env> = emptyList(),
    @c_2("orgId")
    var orgId: String = "1",
    @c_2("orgCode")
    var orgCode: String = "clp",
    @c_2("versionName")
    var versionName: String = "1.8.2.1",
    @c_2("apiVersion")
    var apiVersion: String = "53"
)
