/*
 * Extends BaseResponseModel with a GamesModel under "data"; both fields are null when absent.
 */
package co.valmera.app.data.model.wellenia.gamesListing

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A games card of the home feed and where the feed should move it.
 */
class GamesCardResposeModel : BaseResponseModel() {
    @SerializedName("data")
    var data: GamesModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
