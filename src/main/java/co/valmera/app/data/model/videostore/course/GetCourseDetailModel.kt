package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class GetCourseDetailModel {

}
