/*
 * Gson maps the reply's data object into Stats, which holds the ranking rows, the share dialog
 * text and a list of batches as NameId. Each part is null when its key is missing.
 */
package co.valmera.app.data.model.leaderboard

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * A test's leaderboard: a page of rankings.
 */
class LeaderboardResponse : BaseResponseModel() {
    /**
     * The property is named stats, but it reads the JSON key data.
     */
    @SerializedName("data")
    var stats: Stats? = null

    class Stats {
        @SerializedName("leaderboardList")
        var leaderboardList: ArrayList<Leaderboard>? = null

        @SerializedName("sharingDialogData")
        var sharingDialogData: SharingDialogData? = null

        @SerializedName("batches")
        var batches: ArrayList<NameId>? = null
    }

    /**
     * What the share dialog of a leaderboard says.
     */
    class SharingDialogData {
        /**
         * Private with only a getter function, so just parsing sets it.
         */
        @SerializedName("sharingText")
        private var sharingText: String? = null

        fun getSharingText(): String? = sharingText
    }
}
