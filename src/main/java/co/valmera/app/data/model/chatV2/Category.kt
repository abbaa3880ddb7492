package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

class Category {

}
