package co.valmera.app.data.model.studentprofile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The profile's user as the profile tabs call returns it; handed to each tab in its arguments.
 */
@Parcelize
class MetaData(
    @SerializedName("userId")
    var userId: Int = 0,

    @SerializedName("studentId")
    var studentId: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("type")
    var type: Int? = null
) : Parcelable
