package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

class ItemYourScheduleCardsDataModel {
    @SerializedName("shareLink")
    var shareLink: String? = null
}
