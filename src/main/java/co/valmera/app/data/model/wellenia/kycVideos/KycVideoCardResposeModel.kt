package co.valmera.app.data.model.wellenia.kycVideos

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class KycVideoCardResposeModel {

}
