/*
 * Reads a listing of batches under a top-level totalBatches key, with no message or code envelope:
 * a total count and a list of BatchNew entries, each with its students, counts, code, id and
 * owner. All fields are boxed or nullable, so any missing key reads as null.
 */
package co.valmera.app.data.model.batchV2

import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName

class BatchesListingModel {


    class BatchNew {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("labelDesc")
        var labelDesc: String? = null

        @SerializedName("students")
        var students: ArrayList<StudentBaseModel>? = null

        @SerializedName("currentStudentsCount")
        var currentStudentsCount: Int? = null

        @SerializedName("requestedStudentsCount")
        var requestedStudentsCount: Int? = null

        @SerializedName("batchCode")
        var batchCode: String? = null

        @SerializedName("batchId")
        var batchId: Int? = null

        @SerializedName("ownerName")
        var ownerName: String? = null

        @SerializedName("tutorImageUrl")
        var tutorImageUrl: String? = null
    }

    class TotalBatchesNew {
        /**
         * Declared as a val, yet Gson sets it by reflection; only the response changes it.
         */
        @SerializedName("totalBatchesCount")
        val totalBatchesCount: Int? = null

        @SerializedName("batchList")
        var batchList: ArrayList<BatchNew>? = null
    }

    @SerializedName("totalBatches")
    val totalBatches: TotalBatchesNew? = null
}
