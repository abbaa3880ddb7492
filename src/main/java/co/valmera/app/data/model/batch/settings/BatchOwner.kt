/*
 * Serializable, so it can travel as a Serializable extra; name defaults to empty when its key is
 * missing, while imageUrl and mobile default to null.
 */
package co.valmera.app.data.model.batch.settings

import com.google.gson.annotations.SerializedName

/**
 * An owner or faculty of a batch, as the batch details list them: a name and a picture.
 */
class BatchOwner : java.io.Serializable {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /** The owner's or co-owner's tutor id. */
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("mobile")
    var mobile: String? = null
}
