/*
 * Hands out fixed key and app-id strings; getFullKey joins the primary and secondary keys in that
 * order with one hyphen between them.
 */
package app.constants

object ApiKeys {
    fun getPrimaryKey(): String {
        return "YOUR_API_KEY_PART_1"
    }

    fun getSecondaryKey(): String {
        return "YOUR_API_KEY_PART_2"
    }

    fun getFullKey(): String {
        return getPrimaryKey() + "-" + getSecondaryKey()
    }

    fun getAppIdOne(): String {
        return "YOUR_APP_ID_1"
    }

    fun getAppIdTwo(): String {
        return "YOUR_APP_ID_2"
    }
}
