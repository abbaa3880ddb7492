/*
 * Maps a parent's login payload for Gson: the user, a numeric parentId (0 when absent) and the
 * linked children, which start as an empty list.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ParentLoginDetails {

    @SerializedName("user")
    var user: UserBaseModel? = null

    @SerializedName("parentId")
    var parentId: Int = 0

    @SerializedName("children")
    var children: ArrayList<StudentBaseModel> = ArrayList()
}
