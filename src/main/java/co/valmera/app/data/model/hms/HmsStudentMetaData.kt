package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

/**
 * A student peer's metadata in the live room: its hand-raise status (HR_NONE, HR_REQ, HR_ACC...).
 */
data class HmsStudentMetaData(
    @SerializedName("handraiseStatus")
    var handraiseStatus: String? = null
)
