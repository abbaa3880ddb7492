package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=10 methods=[] ctors=['handraiseStatus = "HR_NONE", platform = "android"', 'handraiseStatus = "HR_REQ_ACC_WITHDRAW", platform = "android', 'handraiseStatus = "HR_REQ_WITHDRAW", platform = "android"', 'handraiseStatus = if (disableHR) "HR_REQ" else "HR_REQ_WITHD']
class HMSMetaData {
    @SerializedName("isPurchased")
    var isPurchased: Boolean? = null

    @SerializedName("handleHandRaiseStatus")
    var handleHandRaiseStatus: Int? = null
}
