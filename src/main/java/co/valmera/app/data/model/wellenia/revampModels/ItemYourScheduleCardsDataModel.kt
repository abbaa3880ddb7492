package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class ItemYourScheduleCardsDataModel {
    @SerializedName("shareLink")
    var shareLink: String? = null
}
