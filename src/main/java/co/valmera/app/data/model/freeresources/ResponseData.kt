/*
 * Gson page model: testFolderList is null when missing, and total defaults to 0, independent of
 * the list's size.
 */
package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * One page of the free tests list.
 */
class ResponseData {
    @SerializedName("testFolderList")
    var testFolderList: ArrayList<TestFolderListItem>? = null

    /** The number of rows on all pages. */
    @SerializedName("total")
    var total: Int = 0
}
