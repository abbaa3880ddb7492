package co.valmera.app.data.model.wellenia.ezcred

import com.google.gson.annotations.SerializedName

class EzCredCardModel {

}
