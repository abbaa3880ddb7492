package co.valmera.app.data.model.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class NameId(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("id")
    var id: Int = 0
) : Parcelable, Serializable
