/*
 * Gson fills the promoted course. details, durationText and resourseDataText are nullable.
 * metaData starts as a fresh MetaData, so a missing key still leaves an object whose isPurchased
 * is 0.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * The course a live session promotes: its card lines and whether the viewer bought it.
 */
class LiveCourseDetails {

    @SerializedName("details")
    var details: Details? = null

    @SerializedName("durationText")
    var durationText: DurationText? = null

    /**
     * The property keeps the key's spelling; the annotation alone ties it to the JSON.
     */
    @SerializedName("resourseDataText")
    var resourseDataText: ResourseDataText? = null

    @SerializedName("metaData")
    var metaData: MetaData = MetaData()

    /** The coupon offer on the card and the viewer's purchase state (1 bought). */
    class MetaData {

        @SerializedName("couponEmblem")
        var couponEmblem: EmblemModel? = null

        @SerializedName("isPurchased")
        var isPurchased: Int = 0
    }
}
