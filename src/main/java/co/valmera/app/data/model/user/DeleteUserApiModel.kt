/*
 * Reads deleteUsersData.users, a list of UserBaseModel, from a root object that does not extend
 * BaseResponseModel; every level can be null.
 */
package co.valmera.app.data.model.user

import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.annotations.SerializedName

class DeleteUserApiModel {
    @SerializedName("deleteUsersData")
    var deleteUsersData: DeleteUsersData? = null

    class DeleteUsersData {
        @SerializedName("users")
        var users: ArrayList<UserBaseModel>? = null
    }
}
