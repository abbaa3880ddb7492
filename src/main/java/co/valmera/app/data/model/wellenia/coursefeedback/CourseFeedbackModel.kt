package co.valmera.app.data.model.wellenia.coursefeedback

import com.google.gson.annotations.SerializedName

class CourseFeedbackModel {

}
