/*
 * Modes a doodle page switches between; DoodleFragmentViewModel starts in STATE_IDLE.
 */
package app.doodle

/**
 * What a doodle page is doing: nothing, drawing, or placing text.
 */
enum class RtcPeerModel {
    STATE_IDLE,
    STATE_DRAW,
    STATE_TEXT
}
