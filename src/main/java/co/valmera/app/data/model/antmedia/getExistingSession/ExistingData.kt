package co.valmera.app.data.model.antmedia.getExistingSession

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class ExistingData {

}
