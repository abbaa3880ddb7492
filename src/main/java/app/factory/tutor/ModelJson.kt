/*
 * Turns nullable strings into deeplink, event and content models, either by Gson JSON parsing or
 * by splitting a comma-separated parameter string. Every function catches any exception, logs it
 * through ErrorLogger and returns null, so callers see only a model or null.
 */
package app.factory.tutor

import android.net.Uri
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.event.EventModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.constants.ErrorLogger
import com.google.gson.Gson

fun String?.parseDeeplink(): DeeplinkModel? {
    return try {
        val gson = Gson()
        // Gson returns null for a null input string; malformed JSON throws and ends up in the
        // catch below.
        gson.fromJson(this, DeeplinkModel::class.java)
    } catch (exception: Exception) {
        ErrorLogger.logException(exception)
        null
    }
}

fun String?.parseEvent(): EventModel? {
    return try {
        val gson = Gson()
        gson.fromJson(this, EventModel::class.java)
    } catch (exception: Exception) {
        ErrorLogger.logException(exception)
        null
    }
}

fun String?.parseContent(): ContentBaseModel? {
    return try {
        val gson = Gson()
        gson.fromJson(this, ContentBaseModel::class.java)
    } catch (exception: Exception) {
        ErrorLogger.logException(exception)
        null
    }
}

fun String?.parseDeeplinkParams(): DeeplinkModel? {
    return try {
        // A null receiver gives null params, which the check below turns into a null result.
        val params = this?.split(",")
        if (params.isNullOrEmpty())
            return null
        return DeeplinkModel().apply {
            // Parts map in order to screen, paramOne and paramTwo; more than three parts yields
            // null.
            when(params.size) {
                1 -> {
                    this.screen = params[0]
                }
                2 -> {
                    this.screen = params[0]
                    // Only the two-part form is URI-decoded: "home,a%20b" gives screen "home" and
                    // paramOne "a b", while three-part values are kept raw.
                    this.paramOne = Uri.decode(params[1])
                }
                3 -> {
                    this.screen = params[0]
                    this.paramOne = params[1]
                    this.paramTwo = params[2]
                }
                else -> {
                    return null
                }
            }
        }
    } catch (exception: Exception) {
        ErrorLogger.logException(exception)
        null
    }
}
