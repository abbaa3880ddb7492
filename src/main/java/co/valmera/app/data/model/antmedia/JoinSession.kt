/*
 * Join payload from the live class socket. uid and connectionID default to empty strings and
 * isTutor defaults to false when their keys are absent, so a join without isTutor counts as a
 * student.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A participant joined the live class: the session, the user's id and connection, name, picture
 * and whether they are the tutor.
 */
class JoinSession {
    @SerializedName("sessionId")
    var sessionId: String? = null

    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("connectionID")
    var connectionID: String = ""

    @SerializedName("name")
    var name: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("isTutor")
    var isTutor: Boolean = false
}
