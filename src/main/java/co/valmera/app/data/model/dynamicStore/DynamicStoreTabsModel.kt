package co.valmera.app.data.model.dynamicStore

import com.google.gson.annotations.SerializedName

class DynamicStoreTabsModel {

}
