package co.valmera.app.data.model.notices.history

import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A file attached to a notice, homework, test or folder. localPath and pathUri are set only on
 * the device while a pick is uploaded; isUploaded is 0 while uploading, 1 when done, 2 on failure.
 */
@Parcelize
data class Attachment @JvmOverloads constructor(
    @SerializedName("format")
    var format: String? = null,
    @SerializedName("url")
    var url: String = "",
    @SerializedName("public_id")
    var public_id: String? = null,
    @SerializedName("fileName")
    var fileName: String = "",
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("_id")
    var _id: String = "",
    @SerializedName("modifiedFileName")
    var modifiedFileName: String? = null,
    @SerializedName("createdByName")
    var createdByName: String? = null,
    var localPath: String = "",
    var pathUri: Uri? = null,
    @get:JvmName("getIsUploaded") @set:JvmName("setIsUploaded")
    var isUploaded: Int = 0,
    var failureReason: String? = null
) : Parcelable
