/*
 * Maps the filter options response: data holds batchData and courseData, each with a list of
 * Items.
 */
package co.valmera.app.data.model.chatV2.filters

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of the batches or courses a chat can be filtered by.
 */
class FiltersData : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    /**
     * Either part may be null when its key is absent.
     */
    class Data {
        @SerializedName("batchData")
        var batchData: BatchData? = null

        @SerializedName("courseData")
        var courseData: CourseData? = null
    }

    class BatchData {
        @SerializedName("batchesList")
        var batchesList: ArrayList<Item>? = null
    }

    class CourseData {
        @SerializedName("coursesList")
        var coursesList: ArrayList<Item>? = null
    }

    /**
     * One Item type serves batches and courses alike: a nullable id and a name.
     */
    class Item {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null
    }
}
