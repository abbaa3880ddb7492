/*
 * Gson unwraps the v3 session list into data, a val that only parsing sets and that is null when
 * missing.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The v3 list of a course's live sessions.
 */
class GetLiveSessionV3Response : BaseResponseModel() {
    @SerializedName("data")
    val data: SessionResponse? = null
}
