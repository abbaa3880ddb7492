package co.valmera.app.data.model.studentprofile

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=7 methods=[] ctors=[]
class Assignment {

}
