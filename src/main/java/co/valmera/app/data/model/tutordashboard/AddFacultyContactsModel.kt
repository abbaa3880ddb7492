package co.valmera.app.data.model.tutordashboard

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class AddFacultyContactsModel {

}
