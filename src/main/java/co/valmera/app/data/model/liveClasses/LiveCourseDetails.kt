package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

class LiveCourseDetails {

}
