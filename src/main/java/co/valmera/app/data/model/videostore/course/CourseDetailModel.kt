package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class CourseDetailModel {

}
