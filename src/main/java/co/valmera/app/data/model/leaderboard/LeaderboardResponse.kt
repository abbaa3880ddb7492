package co.valmera.app.data.model.leaderboard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class LeaderboardResponse : BaseResponseModel() {

}
