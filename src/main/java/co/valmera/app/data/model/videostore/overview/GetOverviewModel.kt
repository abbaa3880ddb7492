package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=13 methods=[] ctors=[]
class GetOverviewModel {


    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class Bundle {
        @SerializedName("courseName")
        var courseName: String? = null

        @SerializedName("courseType")
        var courseType: Int? = null

        @SerializedName("cpShare")
        var cpShare: String? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null
    }

    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class Links {
        @SerializedName("type")
        var type: Int? = null

        @SerializedName("shareText")
        var shareText: String? = null

        @SerializedName("iconUrl")
        var iconUrl: String? = null

        @SerializedName("appName")
        var appName: String? = null
    }

    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class MetaData {

    }

    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class OverViewCourseModel {

    }

    // TODO-DRAFT nested callers=3 methods=[] ctors=[]
    class OverViewModel {

    }

    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class SocialLinks {

    }

    // TODO-DRAFT nested callers=6 methods=[] ctors=[]
    class States {
        @SerializedName("key")
        var key: String? = null
    }
}
