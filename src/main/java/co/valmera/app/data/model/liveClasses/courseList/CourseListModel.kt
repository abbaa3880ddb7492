package co.valmera.app.data.model.liveClasses.courseList

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class CourseListModel {

}
