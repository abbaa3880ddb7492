/*
 * Gson unwraps data.organizationDetails. Each level is null when its key is missing, so callers
 * check both.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class OrgDetailsResponse : BaseResponseModel() {

    @SerializedName("data")
    var orgDetailsData: OrgDetailsData? = null

    class OrgDetailsData {
        @SerializedName("organizationDetails")
        var organizationDetails: OrganizationDetails? = null
    }
}
