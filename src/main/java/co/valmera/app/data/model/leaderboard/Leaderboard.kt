package co.valmera.app.data.model.leaderboard

import com.google.gson.annotations.SerializedName

class Leaderboard {

}
