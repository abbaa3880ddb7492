package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class NameIdModel : BaseResponseModel() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var list: ArrayList<NameId> = ArrayList()
    }
}
