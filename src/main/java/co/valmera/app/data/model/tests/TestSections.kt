package co.valmera.app.data.model.tests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One section of a test: its name and maximum marks, and a student's scored marks where a
 * result is shown. A null mark means none was entered.
 */
@Parcelize
class TestSections(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("sectionId")
    var sectionId: Int = 0,

    @SerializedName("sectionName")
    var sectionName: String? = null,

    @SerializedName("maxMarks")
    var maxMarks: Double? = null,

    @SerializedName("scoredMarks")
    var scoredMarks: Double? = null
) : Parcelable
