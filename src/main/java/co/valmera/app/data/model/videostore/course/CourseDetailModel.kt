package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

class CourseDetailModel {

}
