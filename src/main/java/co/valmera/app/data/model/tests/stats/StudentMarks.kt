package co.valmera.app.data.model.tests.stats

import co.valmera.app.data.model.tests.TestSections
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * A student's result in a test. A null marks means none entered; isPresent holds a TriState value.
 */
@Parcelize
class StudentMarks(
    @SerializedName("studentId")
    var studentId: Int = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("scoredMarks")
    var marks: Float? = null,

    @get:JvmName("getIsPresent")
    @set:JvmName("setIsPresent")
    @SerializedName("isPresent")
    var isPresent: Int = 0,

    @SerializedName("grade")
    var grade: String? = null,

    @SerializedName("rank")
    var rank: Int = 0,

    @SerializedName("duration")
    var duration: String? = null,

    @SerializedName("solutionUrl")
    var solutionUrl: String? = null,

    @SerializedName("sections")
    var sectionsList: ArrayList<TestSections>? = null
) : Parcelable
