/*
 * Parsed error body with a message and nested data. logout is a nullable Int, so an absent flag
 * reads as null rather than 0.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The error body of the trial class call; data.logout asks the app to sign out.
 */
class TrialClassDeeplinkErrorResponseModel {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: ErrorData? = null

    class ErrorData {
        @SerializedName("logout")
        var logout: Int? = null
    }
}
