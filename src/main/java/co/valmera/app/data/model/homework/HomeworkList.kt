package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class HomeworkList {

}
