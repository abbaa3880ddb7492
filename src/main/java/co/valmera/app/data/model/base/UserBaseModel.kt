package co.valmera.app.data.model.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user (or another user) as the session and the live class know them.
 */
@Parcelize
class UserBaseModel(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("bio")
    var bio: String? = null,

    @SerializedName("dob")
    var dob: String? = null,

    @SerializedName("type")
    var type: Int = 0,

    @SerializedName("isSubAdmin")
    var isSubAdmin: Int = 0
) : Parcelable {

    /** Whether the live chat's "got it" prompt has been shown to this user in this session. */
    @IgnoredOnParcel
    @Transient
    var isGotItShown: Boolean = false
}
