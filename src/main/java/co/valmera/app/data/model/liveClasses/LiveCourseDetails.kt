package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class LiveCourseDetails {

}
