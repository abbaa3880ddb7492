package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class BelvaLorTextModel {

}
