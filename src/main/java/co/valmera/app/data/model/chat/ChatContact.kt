package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class ChatContact {

}
