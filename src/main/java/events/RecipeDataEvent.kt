package events

import com.google.gson.JsonObject

/**
 * The payload the live class screen sent to end the session, posted on the app's event bus once
 * the server has confirmed the end.
 */
class RecipeDataEvent(val payload: JsonObject)
