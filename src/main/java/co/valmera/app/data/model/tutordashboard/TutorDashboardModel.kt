/*
 * Reads a tutor's dashboard totals from data into TutorDashboard. Its counters all start at 0, so
 * missing keys read as zero.
 */
package co.valmera.app.data.model.tutordashboard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class TutorDashboardModel : BaseResponseModel() {
    @SerializedName("data")
    var tutorDashboard: TutorDashboard = TutorDashboard()

    /**
     * A tutor's totals: batches, students, classes, tests, SMS and credits. Coin totals come as
     * numeric strings.
     */
    class TutorDashboard {
        @SerializedName("batches")
        var batches: Int = 0

        @SerializedName("students")
        var students: Int = 0

        @SerializedName("signedUpStudents")
        var signedUpStudents: Int = 0

        @SerializedName("attendances")
        var attendances: Int = 0

        @SerializedName("classes")
        var classes: Int = 0

        @SerializedName("tests")
        var tests: Int = 0

        // sms and totalSMS are separate keys, read independently.
        @SerializedName("sms")
        var sms: Int = 0

        @SerializedName("totalSMS")
        var totalSMS: Int = 0

        // Held as strings defaulting to "0"; convert them before any arithmetic or comparison.
        @SerializedName("totalCoins")
        var totalCoins: String = "0"

        @SerializedName("lastMonthCoins")
        var lastMonthCoins: String = "0"

        // Unlike the coin totals, this one arrives as a number.
        @SerializedName("projectedCoins")
        var projectedCoins: Double = 0.0

        @SerializedName("projectedTrend")
        var projectedTrend: Int = 0

        // JvmName gives Java callers getIsLiveClassEnabled() instead of the default
        // isLiveClassEnabled().
        @get:JvmName("getIsLiveClassEnabled")
        @SerializedName("isLiveClassEnabled")
        var isLiveClassEnabled: Int = 0

        // The only nullable field here; null when the key is absent.
        @SerializedName("liveVideoCreditLeft")
        var liveVideoCreditLeft: String? = null
    }
}
