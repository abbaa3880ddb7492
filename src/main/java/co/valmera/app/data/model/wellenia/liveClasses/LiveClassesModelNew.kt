package co.valmera.app.data.model.wellenia.liveClasses

import com.google.gson.annotations.SerializedName

class LiveClassesModelNew {

}
