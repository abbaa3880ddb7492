package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class CouponsModel {

}
