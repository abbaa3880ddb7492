package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=10 methods=[] ctors=[]
class HelpVideoData {
    @SerializedName("buttonText")
    var buttonText: String? = null

    /** Where the video plays; DeeplinkRouter.openHelpVideo opens it. */
    @SerializedName("url")
    var url: String? = null
}
