/*
 * Announcements list response: the shared base response fields plus the data object that holds the
 * rows.
 */
package co.valmera.app.data.model.notices.history

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class NoticeHistoryModel : BaseResponseModel() {
    @SerializedName("data")
    var data: AnnouncementHistoryData? = null
}
