package co.valmera.app.data.model.studentprofile

import com.google.gson.annotations.SerializedName

class SubTabFilter {
    @SerializedName("key")
    var key: String? = null
}
