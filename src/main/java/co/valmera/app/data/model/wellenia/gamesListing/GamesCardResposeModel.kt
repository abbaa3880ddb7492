package co.valmera.app.data.model.wellenia.gamesListing

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class GamesCardResposeModel {

}
