package co.valmera.app.data.model.wellenia.ezcred

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class EzCredCardResposeModel {

}
