package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

class CourseMaxCouponModel {

}
