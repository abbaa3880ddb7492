package co.valmera.app.data.model.wellenia.inlineVideo

import com.google.gson.annotations.SerializedName

class InlineVideoModel {

}
