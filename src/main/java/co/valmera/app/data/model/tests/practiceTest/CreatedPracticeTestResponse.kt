package co.valmera.app.data.model.tests.practiceTest

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CreatedPracticeTestResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
