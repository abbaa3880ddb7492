/*
 * Maps a student's login payload for Gson; unlike the parent's, the id is a string, and parents
 * stay null when the key is absent.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StudentLoginDetails {

    @SerializedName("user")
    var user: UserBaseModel? = null

    @SerializedName("studentId")
    var studentId: String? = null

    @SerializedName("parents")
    var parents: ArrayList<ParentModel>? = null
}
