package co.valmera.app.data.model.dynamicStore

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class DynamicStoreTabsModel {

}
