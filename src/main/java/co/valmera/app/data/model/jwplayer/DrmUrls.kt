package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class DrmUrls {

}
