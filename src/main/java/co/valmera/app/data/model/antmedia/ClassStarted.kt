package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class ClassStarted {

}
