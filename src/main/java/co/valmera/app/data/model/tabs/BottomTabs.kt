package co.valmera.app.data.model.tabs

import com.google.gson.annotations.SerializedName

class BottomTabs {

}
