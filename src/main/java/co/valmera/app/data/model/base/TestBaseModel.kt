/*
 * Carries one test as Gson reads it from JSON and as @Parcelize passes it between components. Java
 * callers reach isAllSelected through getIsAllSelected and setIsAllSelected, the names its JvmName
 * annotations fix; it starts at 1. The TestDateType enum names the values that testDateType
 * stores.
 */
package co.valmera.app.data.model.base

import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * A test as listed for a batch and as edited while it is assigned. Callers copy it with clone()
 * before they change it.
 */
@Parcelize
class TestBaseModel(
    @SerializedName("testName")
    var testName: String? = null,

    @SerializedName("testType")
    var testType: Int = 0,

    @SerializedName("onlineTestType")
    var onlineTestType: Int = 0,

    @SerializedName("batchTestId")
    var batchTestId: Int = 0,

    @SerializedName("batchId")
    var batchId: Int = 0,

    @SerializedName("batchCode")
    var batchCode: String? = null,

    @SerializedName("batchName")
    var batchName: String? = null,

    @SerializedName("subjectId")
    var subjectId: Int = 0,

    @SerializedName("chapterId")
    var chapterId: Int = 0,

    @SerializedName("chapterName")
    var chapterName: String? = null,

    @SerializedName("tutorName")
    var tutorName: String? = null,

    @SerializedName("cmsTestId")
    var cmsTestId: String? = null,

    @SerializedName("startTime")
    var startTime: String = "",

    @SerializedName("endTime")
    var endTime: String = "",

    @SerializedName("resultTime")
    var resultTime: String? = null,

    @SerializedName("resultCheck")
    var resultCheck: Int = 0,

    @SerializedName("isResultViaSms")
    var resultSMS: Int = 0,

    @SerializedName("sendSMS")
    var sendSMS: Boolean = false,

    @SerializedName("numberOfAttempts")
    var numberOfAttempts: Long = 0L,

    @SerializedName("isAttempted")
    var isAttempted: Int = 0,

    @SerializedName("testDateType")
    var testDateType: Int = 0,

    @SerializedName("peerEnabledForOrg")
    var peerEnabledForOrg: Boolean? = null,

    @SerializedName("attemptDeeplink")
    var attemptDeeplink: DeeplinkModel? = null,

    @get:JvmName("getIsAllSelected")
    @set:JvmName("setIsAllSelected")
    @SerializedName("isAllSelected")
    var isAllSelected: Int = 1,

    @SerializedName("selectedIdArray")
    var selectedIds: ArrayList<Int>? = null,

    @SerializedName("unselectedIdArray")
    var unselectedIds: ArrayList<Int>? = null,

    var firstSelectedStudentName: String? = null
) : Parcelable, Cloneable {

    // Object.clone makes a shallow copy. The copy gets its own field values but shares
    // selectedIds, unselectedIds and attemptDeeplink with the original, so adding an id to the
    // copy's list also changes the original's; assign a new list instead. It relies on the
    // Cloneable declaration above, without which it throws CloneNotSupportedException.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    /**
     * Where a test stands in time; testDateType holds the ordinal.
     */
    enum class TestDateType {
        // Order matters here: testDateType 0 means UpComing, 1 OnGoing and 2 Completed, so
        // inserting or reordering constants changes how stored values read.
        UpComing, OnGoing, Completed
    }
}
