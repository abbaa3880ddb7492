/*
 * Compile-time constants holding the support chat's account id and key.
 */
package app.config

/**
 * The support chat's account keys. This build has no chat account, so both are empty and the chat
 * stand-in starts without one.
 */
object FreshchatKeys {
    const val appId: String = ""
    const val appKey: String = ""
}
