package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class ChatContactApiModel {

}
