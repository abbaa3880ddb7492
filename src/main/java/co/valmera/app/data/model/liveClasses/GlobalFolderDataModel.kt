/*
 * Holds the folderDetailsResult array as FolderModel entries, null when the reply lacks it.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.freeresources.FolderModel
import com.google.gson.annotations.SerializedName

/**
 * One page of global folders.
 */
class GlobalFolderDataModel {
    @SerializedName("folderDetailsResult")
    var folderDetailsResult: ArrayList<FolderModel>? = null
}
