/*
 * Parsed from a live-class socket event; a missing expected key leaves it false, which reads as an
 * unexpected end.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The class ended; expected is false when it stopped without the tutor ending it.
 */
class ClassEnded {
    @SerializedName("sessionId")
    var sessionId: String? = null

    @SerializedName("expected")
    var expected: Boolean = false
}
