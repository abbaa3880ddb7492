package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=['toString()'] ctors=['sessionID,\n            messageDetails,\n            UUID.rand', 'sessionID,\n            messageDetails,\n            UUID.rand']
class LiveSessionSocketEmitMessage {

}
