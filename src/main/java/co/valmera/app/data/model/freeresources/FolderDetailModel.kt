/*
 * Maps "data" onto FolderDetail, which has no fields to fill.
 */
package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.SerializedName

class FolderDetailModel {

    @SerializedName("data")
    var folderDetail: FolderDetail = FolderDetail()

    class FolderDetail {

    }
}
