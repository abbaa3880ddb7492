/*
 * Wraps a role name so that peers carry a typed role.
 */
package app.rtc

data class SDKRole(val name: String)
