package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

/**
 * The session metadata sent to the server: the tutor's state and the session's metadata values.
 */
data class MetaDataStateFromDB(
    @SerializedName("peer")
    val peer: Peer,

    @SerializedName("values")
    val values: HMSMetaDataValues
)
