package co.valmera.app.data.model.wellenia.ezcred

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class EzCredCardModel {

}
