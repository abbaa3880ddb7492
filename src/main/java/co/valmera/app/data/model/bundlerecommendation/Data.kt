/*
 * Maps a bundle's JSON into nested Key lists, a division emblem and a heading of text and emblem.
 */
package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * A bundle: key courses and value courses, each in groups, under a heading.
 */
class Data {
    /**
     * Each inner list is one group: [[a, b], [c]] gives two groups; an absent key leaves null, not
     * an empty list.
     */
    @SerializedName("keys")
    var keys: ArrayList<ArrayList<Key>>? = null

    @SerializedName("value")
    var value: ArrayList<ArrayList<Key>>? = null

    @SerializedName("divisionEmblem")
    var divisionEmblem: EmblemModel? = null

    @SerializedName("heading")
    var heading: Heading? = null

    class Heading {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("emblem")
        var emblem: EmblemModel? = null
    }
}
