package co.valmera.app.data.model.tabs

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class BottomTabs {

}
