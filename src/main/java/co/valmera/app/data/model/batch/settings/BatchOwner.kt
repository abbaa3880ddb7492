package co.valmera.app.data.model.batch.settings

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class BatchOwner {

}
