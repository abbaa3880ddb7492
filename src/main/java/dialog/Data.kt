/*
 * Gson payload holding an updated flag, false by default, and an optional prompt.
 */
package dialog

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("updated")
    val updated : Boolean? = false,
    @SerializedName("prompt")
    val prompt : DialogPrompt? = null
)
