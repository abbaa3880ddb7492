package co.valmera.app.data.model.wellenia.coursefeedback

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class CourseFeedbackModel {

}
