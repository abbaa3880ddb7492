/*
 * Describes one pickable test that Gson fills and that lists show through Selectable, keyed by id
 * and labelled by name.
 */
package co.valmera.app.data.model.tests

import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A test (topic) that can be picked for a batch. isAssigned is 1 when it was assigned before,
 * at createdAt.
 */
@Parcelize
class Topic(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("onlineTestType")
    var onlineTestType: Int = 0,

    @SerializedName("previewUrl")
    var previewUrl: String? = null,

    @get:JvmName("getIsAssigned")
    @SerializedName("isAssigned")
    var isAssigned: Int = 0,

    @SerializedName("createdAt")
    var createdAt: String? = null
) : Selectable {

    /**
     * Turns the int id into text, so id 42 gives "42"; the result is never null.
     */
    override fun getItemId(): String? = id.toString()

    /**
     * Null when the reply has no name.
     */
    override fun getItemName(): String? = name
}
