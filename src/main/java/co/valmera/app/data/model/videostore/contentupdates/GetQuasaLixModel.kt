package co.valmera.app.data.model.videostore.contentupdates

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class GetQuasaLixModel {


    // TODO-DRAFT nested callers=2 methods=[] ctors=[]
    class CourseUpdateBaseModel {
        @SerializedName("second")
        var second: String? = null

        @SerializedName("metaData")
        var metaData: String? = null

        @SerializedName("contentUpdates")
        var contentUpdates: ArrayList<Any>? = null
    }
}
