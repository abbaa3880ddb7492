/*
 * Reads the upload slots under data, one UploadResponse per file, each a signed URL plus the key
 * the stored file will have.
 */
package co.valmera.app.data.model.s3Upload

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class UploadResponseModel : BaseResponseModel() {
    /**
     * Starts as an empty list, so a missing data key gives no entries rather than null; an
     * explicit null would still replace it.
     */
    @SerializedName("data")
    var data: ArrayList<UploadResponse> = ArrayList()

    /**
     * A signed URL to upload one file to, and the key the file will have.
     */
    class UploadResponse {
        @SerializedName("uploadSignedUrl")
        var uploadSignedUrl: String? = null

        @SerializedName("key")
        var key: String? = null
    }
}
