package app.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * One named environment holding its per-vertical configs.
 */
data class Env(
    @c_2("name")
    var name: String,
    @c_2("config")
    var configList: List<Vertical>
)
