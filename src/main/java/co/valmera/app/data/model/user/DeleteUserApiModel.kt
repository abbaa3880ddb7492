package co.valmera.app.data.model.user

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class DeleteUserApiModel {
    @SerializedName("deleteUsersData")
    var deleteUsersData: String? = null

    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class DeleteUsersData {

    }
}
