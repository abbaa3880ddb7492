package co.valmera.app.data.model.enquiry

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An activity logged on an enquiry: its type and when it ended.
 */
@Parcelize
data class EnquiryActivity(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("endTime")
    var endTime: String? = null
) : Parcelable
