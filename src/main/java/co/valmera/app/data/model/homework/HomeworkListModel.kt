/*
 * Gson unwraps the list reply; data holds the HomeworkList and is null when missing.
 */
package co.valmera.app.data.model.homework

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of a batch's homework.
 */
class HomeworkListModel : BaseResponseModel() {
    @SerializedName("data")
    var data: HomeworkList? = null
}
