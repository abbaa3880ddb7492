package co.valmera.app.data.model.notices.history

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// TODO-DRAFT callers=31 methods=['lastIndexOf()', 'substring()'] ctors=['AttachmentUtils.getFileExtension(file), "", "", file.name', 'AttachmentUtils.getFileExtension(file), "", "", file.name', '', 'mimeType,s3Key,s3Key,file.getName()']
@Parcelize
data class Attachment(
    @SerializedName("localPath")
    var localPath: String? = null,
    @SerializedName("fileName")
    var fileName: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("isUploaded")
    var isUploaded: Boolean? = null,
    @SerializedName("pathUri")
    var pathUri: String? = null,
    @SerializedName("failureReason")
    var failureReason: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("modifiedFileName")
    var modifiedFileName: String? = null,
    @SerializedName("_id")
    var _id: Int? = null,
    @SerializedName("format")
    var format: String? = null,
    @SerializedName("public_id")
    var public_id: Int? = null,
    @SerializedName("createdByName")
    var createdByName: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("itemId")
    var itemId: Int? = null
) : Parcelable
