package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A row of the free tests list: either a folder (type "folder") or a shared test.
 */
@Parcelize
class TestFolderListItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("typeOfTest")
    var typeOfTest: Int = 0,
    @SerializedName("testCategory")
    var testCategory: String? = null,
    @SerializedName("testURL")
    var testURL: String? = null,
    @SerializedName("sharedTestid")
    var sharedTestid: String? = null,
    @SerializedName("noOfAttempts")
    var noOfAttempts: Int? = null,
    @SerializedName("attemptedCount")
    var attemptedCount: Int? = null,
    @SerializedName("isReattempt")
    var isReattempt: Boolean? = null,
    @SerializedName("epochStartTime")
    var epochStartTime: Long? = null,
    @SerializedName("epochEndTime")
    var epochEndTime: Long? = null,
    @SerializedName("folderCount")
    var folderCount: Int? = null,
    @SerializedName("testCount")
    var testCount: Int? = null,
    @SerializedName("testStats")
    var testStats: Action? = null,
    @SerializedName("testPreview")
    var testPreview: Action? = null,
    @SerializedName("whatsappShare")
    var whatsappShare: Action? = null
) : Parcelable {

    /**
     * An action on the row, opened through its deeplink.
     */
    @Parcelize
    class Action(
        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    ) : Parcelable
}
