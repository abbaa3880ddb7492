package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * One option of a live poll. index is the option's number as sent by the server; isSelected is
 * set on the client.
 */
data class OptionData(
    @SerializedName("index")
    var index: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("selection")
    var selection: Int? = null,

    @SerializedName("percentInt")
    var percentInt: Int? = null,

    var isSelected: Boolean? = null
)
