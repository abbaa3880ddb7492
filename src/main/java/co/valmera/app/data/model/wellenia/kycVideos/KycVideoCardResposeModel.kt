package co.valmera.app.data.model.wellenia.kycVideos

import com.google.gson.annotations.SerializedName

class KycVideoCardResposeModel {

}
