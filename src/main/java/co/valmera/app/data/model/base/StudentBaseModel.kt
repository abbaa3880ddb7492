package co.valmera.app.data.model.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A student as listed for a batch, a parent or a search. id is the user id; studentId the
 * student's own id.
 */
@Parcelize
class StudentBaseModel(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("studentId")
    var studentId: Int = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("mobile")
    var mobile: String = "",

    @SerializedName("email")
    var email: String = "",

    @SerializedName("signedUp")
    var signedUp: Int = 0,

    @SerializedName("isActive")
    var isActive: Int? = null
) : Parcelable
