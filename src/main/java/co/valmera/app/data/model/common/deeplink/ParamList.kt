/*
 * Every field is nullable, so a key missing from the JSON leaves it null; entityIds holds the ids
 * as strings.
 */
package co.valmera.app.data.model.common.deeplink

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The parameters of a live class deeplink, parsed from its paramList JSON.
 */
class ParamList {
    @SerializedName("sessionId")
    var sessionId: Int? = null

    @SerializedName("entityName")
    var entityName: String? = null

    @SerializedName("entityType")
    var entityType: Int? = null

    @SerializedName("entityIds")
    var entityIds: ArrayList<String>? = null

    @SerializedName("batchCode")
    var batchCode: String? = null

    /**
     * isTrialClass and rejoin are read as ints, not booleans, so the JSON must give numbers there.
     */
    @SerializedName("isTrialClass")
    var isTrialClass: Int? = null

    @SerializedName("stackType")
    var stackType: String? = null

    @SerializedName("rejoin")
    var rejoin: Int? = null
}
