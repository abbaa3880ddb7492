package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class CourseMaxDiscountCouponModel {

}
