/*
 * Gson fills the live-class info card: an emblem, a title, an enrolment message, a date text and
 * info lines. emblem is a val, set only by parsing.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

class LiveClassInfoDataModel {
    @SerializedName("emblem")
    val emblem: EmblemModel? = null

    @SerializedName("classTitle")
    var classTitle: String? = null

    @SerializedName("studentsEnrolledMessage")
    var studentsEnrolledMessage: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("liveInfo")
    var liveInfo: ArrayList<String>? = null
}
