/*
 * Immutable pair of an on/off state and optional purpose text.
 */
package app.config

data class StatefulPurpose(
    val state: Boolean,
    val purpose: String?
)
