package co.valmera.app.data.model.wellenia.coursefeedback

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CourseFeedbackBaseResponseModel : BaseResponseModel() {

}
