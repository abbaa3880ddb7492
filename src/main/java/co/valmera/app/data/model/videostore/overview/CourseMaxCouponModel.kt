package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class CourseMaxCouponModel {

}
