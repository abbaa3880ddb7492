package co.valmera.app.data.model.wellenia.gamesListing

import com.google.gson.annotations.SerializedName

class GamesCardResposeModel {

}
