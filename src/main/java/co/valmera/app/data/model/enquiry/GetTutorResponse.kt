package co.valmera.app.data.model.enquiry

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The tutors an enquiry can be assigned to.
 */
class GetTutorResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var list: ArrayList<Tutor>? = null
    }

    /**
     * A tutor as the lead picker lists it.
     */
    @Parcelize
    data class Tutor(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null
    ) : Selectable {
        override fun getItemId(): String? = id?.toString()

        override fun getItemName(): String? = name
    }
}
