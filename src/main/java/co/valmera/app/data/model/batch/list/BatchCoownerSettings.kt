package co.valmera.app.data.model.batch.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatchCoownerSettings(
    @SerializedName("studentManagementPermission")
    var studentManagementPermission: String? = null,
    @SerializedName("homeworkManagementPermission")
    var homeworkManagementPermission: String? = null,
    @SerializedName("batchEditPermission")
    var batchEditPermission: String? = null,
    @SerializedName("attendancePermission")
    var attendancePermission: String? = null,
    @SerializedName("studyMaterialPermission")
    var studyMaterialPermission: String? = null,
    @SerializedName("resourceManagementPermission")
    var resourceManagementPermission: String? = null,
    @SerializedName("testPermission")
    var testPermission: String? = null
) : Parcelable {

    class PERMISSIONS {
        @SerializedName("value")
        var value: String? = null
    }
}
