/*
 * Maps a course overview response. Gson fills the "data" object into MMCourseOverviewModel, which
 * holds an optional live card and an optional CysaNix class section. That section's header text,
 * Int flags and item list come directly from their JSON keys.
 */
package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.videostore.overview.live.CysaNixModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class MMCourseOverviewResponseModel : BaseResponseModel() {

    @SerializedName("data")
    var mmCourseOverviewData: MMCourseOverviewModel? = null

    /**
     * Each field stays null when its JSON key is missing.
     */
    class MMCourseOverviewModel {

        @SerializedName("goLiveCard")
        var goLiveCard: BatchDetailsModel.LiveCard? = null

        @SerializedName("cysaNixClasses")
        var cysaNixClasses: CysaNixClassesNew? = null
    }

    data class CysaNixClassesNew(

            @SerializedName("text")
            val text: String? = null,

            @SerializedName("subText")
            val subText: String? = null,

            @SerializedName("isEnabled")
            val isEnabled: Int? = null,

            @SerializedName("isViewAllEnabled")
            val isViewAllEnabled: Int? = null,

            @SerializedName("list")
            val cysaNixClasses: ArrayList<CysaNixModel>? = null)
}
