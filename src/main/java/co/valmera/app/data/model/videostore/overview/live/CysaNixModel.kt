/*
 * Gson maps one upcoming-list item. Scalar fields are boxed, so absent keys stay null, and the
 * nested classes hold the course list, the background and the edit rights. upcomingDotMenu and
 * metadata share EditPermission, so both read a canEdit int.
 */
package co.valmera.app.data.model.videostore.overview.live

import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * An upcoming live class of a course: when it is (scheduleTime, epoch millis), its texts and
 * emblems, its go-live card, the courses it belongs to and who may edit it. isTrial and isAssignee
 * are TriState ints.
 */
class CysaNixModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("courseText")
    var courseText: String? = null

    @SerializedName("scheduleTime")
    var scheduleTime: Long? = null

    /**
     * A boxed Long whose unit is not stated here; nothing in this class compares it with
     * scheduleTime.
     */
    @SerializedName("maxEditTime")
    var maxEditTime: Long? = null

    @SerializedName("isTrial")
    var isTrial: Int? = null

    @SerializedName("isAssignee")
    var isAssignee: Int? = null

    /**
     * Five separate emblem slots rather than a list, so each slot keeps its own key and is null
     * when absent.
     */
    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("emblem3")
    var emblem3: EmblemModel? = null

    @SerializedName("emblem4")
    var emblem4: EmblemModel? = null

    /**
     * Reuses the live card type from BatchDetailsModel, so this item and batch details read the
     * same card shape.
     */
    @SerializedName("liveCard")
    var liveCard: BatchDetailsModel.LiveCard? = null

    @SerializedName("courses")
    var liveCourseListModel: ArrayList<LiveCourse>? = null

    @SerializedName("bgImage")
    var bgImageModel: BgImage? = null

    @SerializedName("upcomingDotMenu")
    var upcomingDotMenu: EditPermission? = null

    @SerializedName("metadata")
    var metadata: EditPermission? = null

    class LiveCourse {
        @SerializedName("courseId")
        var courseId: Int? = null

        @SerializedName("name")
        var name: String? = null
    }

    class BgImage {
        @SerializedName("imgUrl")
        var imgUrl: String? = null

        @SerializedName("bgColor")
        var bgColor: String? = null
    }

    /**
     * canEdit is an Int, not a Boolean; null means the key was missing.
     */
    class EditPermission {
        @SerializedName("canEdit")
        var canEdit: Int? = null
    }
}
