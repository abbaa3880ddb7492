package co.valmera.app.data.model.user

import com.google.gson.annotations.SerializedName

class DeleteUserApiModel {
    @SerializedName("deleteUsersData")
    var deleteUsersData: String? = null

    class DeleteUsersData {

    }
}
