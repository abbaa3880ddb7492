/*
 * Parsed from the socket; streamKey defaults to an empty string when absent, while sessionId stays
 * null.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The stream details the live session socket sends when a stream starts.
 */
class SessionDetails {
    @SerializedName("sessionId")
    var sessionId: String? = null

    @SerializedName("streamKey")
    var streamKey: String = ""
}
