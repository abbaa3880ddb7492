/*
 * Gson reads the data object into CourseUpdateBaseModel, which pairs MetaData with the list of
 * changed ContentBaseModel items.
 */
package co.valmera.app.data.model.videostore.contentupdates

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of what changed in a course lately, with when it last changed and what it holds.
 */
class GetQuasaLixModel : BaseResponseModel() {
    @SerializedName("data")
    var courseUpdateBaseModel: CourseUpdateBaseModel? = null

    class CourseUpdateBaseModel {
        @SerializedName("metaData")
        var metaData: MetaData? = null

        /**
         * Starts as an empty list, so a reply with no contentUpdates key still yields a list to
         * loop over.
         */
        @SerializedName("contentUpdates")
        var contentUpdates: ArrayList<ContentBaseModel> = ArrayList()
    }

    class MetaData {
        /**
         * Kept as the server's string; nothing here parses it as a date.
         */
        @SerializedName("lastModified")
        var lastModified: String? = null

        @SerializedName("resources")
        var resources: ContentBaseModel.FolderResources? = null
    }
}
