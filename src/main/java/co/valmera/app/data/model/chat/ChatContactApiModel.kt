package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

class ChatContactApiModel {

}
