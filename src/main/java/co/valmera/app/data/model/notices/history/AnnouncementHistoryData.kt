package co.valmera.app.data.model.notices.history

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class AnnouncementHistoryData {

}
