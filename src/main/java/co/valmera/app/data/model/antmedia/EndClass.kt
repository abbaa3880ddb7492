package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

class EndClass {
    @SerializedName("connectionID")
    var connectionID: Int? = null
}
