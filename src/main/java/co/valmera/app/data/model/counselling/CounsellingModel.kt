package co.valmera.app.data.model.counselling

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class CounsellingModel {
    @SerializedName("counsellingData")
    var counsellingData: String? = null

    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class CounsellingVideo {
        @SerializedName("thumbnail")
        var thumbnail: String? = null

        @SerializedName("duration")
        var duration: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("description")
        var description: String? = null
    }
}
