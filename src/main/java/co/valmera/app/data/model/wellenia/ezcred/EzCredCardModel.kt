/*
 * Gson shape of the EzCred card: three text fields, three image URLs kept as strings, and two
 * emblems, emblem and emblem1, which are separate EmblemModel objects and may each be null on
 * their own.
 */
package co.valmera.app.data.model.wellenia.ezcred

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * The EzCred card: its texts and images, the emblem its text opens and emblem1 behind the cross
 * icon.
 */
class EzCredCardModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("headingIcon")
    var headingIcon: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("bgImageUrl")
    var bgImageUrl: String? = null

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null
}
