/*
 * Maps one video resource as Gson reads it; non-null fields keep their defaults (0 or an empty
 * string) when keys are missing, while the rest stay null.
 */
package co.valmera.app.data.model.resources

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * A video resource of a batch or of the free resources: a YouTube video (by key) or a hosted one
 * (by url and host). isHidden and isLive hold YesNo values.
 */
class ResourceItem {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("title")
    var title: String? = null

    /**
     * Defaults to an empty string, so checks on type see "" rather than null when the key is
     * absent; an explicit JSON null would still be set by Gson.
     */
    @SerializedName("type")
    var type: String = ""

    @SerializedName("key")
    var key: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("host")
    var host: Int? = null

    @SerializedName("watermarkUrl")
    var watermarkUrl: String? = null

    @SerializedName("contentHashId")
    var contentHashId: String? = null

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @SerializedName("duration")
    var duration: String? = null

    /**
     * speedControl, isHidden and isLive are ints defaulting to 0 rather than booleans.
     */
    @SerializedName("speedControl")
    var speedControl: Int = 0

    @SerializedName("isHidden")
    var isHidden: Int = 0

    @SerializedName("isLive")
    var isLive: Int = 0

    @SerializedName("createdByName")
    var createdByName: String = ""

    /**
     * Stays null when absent, so check it before iterating.
     */
    @SerializedName("tags")
    var tags: ArrayList<NameId>? = null
}
