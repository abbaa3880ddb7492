/*
 * Maps counselling data: counsellingData holds a list of videos, each with a thumbnail, duration,
 * name, description and URL.
 */
package co.valmera.app.data.model.counselling

import com.google.gson.annotations.SerializedName

class CounsellingModel {
    @SerializedName("counsellingData")
    var counsellingData: CounsellingData? = null

    class CounsellingData {
        /**
         * Null, not empty, when the key is absent.
         */
        @SerializedName("videosList")
        var videosList: ArrayList<CounsellingVideo>? = null
    }

    class CounsellingVideo {
        @SerializedName("thumbnail")
        var thumbnail: String? = null

        /**
         * The duration stays the server's string; nothing here converts it to seconds.
         */
        @SerializedName("duration")
        var duration: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("url")
        var url: String? = null
    }
}
