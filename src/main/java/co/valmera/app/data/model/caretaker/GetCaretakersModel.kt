package co.valmera.app.data.model.caretaker

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class GetCaretakersModel {

}
