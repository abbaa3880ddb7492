/*
 * Holds a batch's seven co-owner permissions as Gson reads them and as @Parcelize passes them
 * between components; each is null when the response omits it. PERMISSIONS names the same seven by
 * their JSON keys, so code can refer to a permission by its settings key string.
 */
package co.valmera.app.data.model.batch.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What a batch's co-owner may do; each permission is a TriState int.
 */
@Parcelize
data class BatchCoownerSettings(
    @SerializedName("studentManagementPermission")
    var studentManagementPermission: Int? = null,
    @SerializedName("homeworkManagementPermission")
    var homeworkManagementPermission: Int? = null,
    @SerializedName("batchEditPermission")
    var batchEditPermission: Int? = null,
    @SerializedName("attendancePermission")
    var attendancePermission: Int? = null,
    @SerializedName("studyMaterialPermission")
    var studyMaterialPermission: Int? = null,
    @SerializedName("resourceManagementPermission")
    var resourceManagementPermission: Int? = null,
    @SerializedName("testPermission")
    var testPermission: Int? = null
) : Parcelable {

    /**
     * One co-owner permission, named by its settings key.
     */
    enum class PERMISSIONS(val value: String) {
        /**
         * Each value equals the SerializedName of the matching field; for example, TEST.value is
         * "testPermission". Rename both together, or lookups by key stop matching.
         */
        STUDENT_MANAGEMENT("studentManagementPermission"),
        HOMEWORK_MANAGEMENT("homeworkManagementPermission"),
        BATCH_EDIT("batchEditPermission"),
        ATTENDANCE("attendancePermission"),
        STUDY_MATERIAL("studyMaterialPermission"),
        RESOURCE_MANAGEMENT("resourceManagementPermission"),
        TEST("testPermission")
    }
}
