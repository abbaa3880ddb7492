package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class Conversation {

}
