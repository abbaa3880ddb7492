package co.valmera.app.data.model.chatV2.filters

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class FiltersData {

}
