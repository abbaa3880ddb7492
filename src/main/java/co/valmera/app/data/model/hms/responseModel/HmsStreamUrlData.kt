package co.valmera.app.data.model.hms.responseModel

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=['sessionID, url']
class HmsStreamUrlData {

}
