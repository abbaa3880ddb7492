/*
 * Gson follows data to OverViewModel, whose course leads to OverViewCourseModel and on to
 * MetaData, while links lists the share targets beside it. Bundle, Links, SocialLinks and States
 * are nested, so callers name them through GetOverviewModel.
 */
package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A course's overview page: the course and its metadata, bundles, share links and the states a
 * buyer can ship to.
 */
class GetOverviewModel : BaseResponseModel() {
    @SerializedName("data")
    var overviewModel: OverViewModel? = null

    class OverViewModel {
        @SerializedName("course")
        var overViewCourseModel: OverViewCourseModel? = null

        /** The apps the course is shared to, with the text to share. */
        @SerializedName("links")
        var links: ArrayList<Links>? = null
    }

    class OverViewCourseModel {
        @SerializedName("metadata")
        var metadata: MetaData? = null
    }

    class MetaData {
        /**
         * Boxed Int, so a missing key stays null instead of 0.
         */
        @SerializedName("isFreeCourse")
        var isFreeCourse: Int? = null
    }

    /**
     * Keeps courseType and cpShare as raw strings; nothing here parses them.
     */
    class Bundle {
        @SerializedName("courseName")
        var courseName: String? = null

        @SerializedName("courseType")
        var courseType: String? = null

        @SerializedName("cpShare")
        var cpShare: String? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null
    }

    class Links {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("shareText")
        var shareText: String? = null

        @SerializedName("iconUrl")
        var iconUrl: String? = null

        @SerializedName("appName")
        var appName: String? = null
    }

    /**
     * Has no body, so it maps no JSON keys.
     */
    class SocialLinks

    /**
     * Pairs a key with a name; both stay null when missing.
     */
    class States {
        @SerializedName("key")
        var key: String? = null

        @SerializedName("name")
        var name: String? = null
    }
}
