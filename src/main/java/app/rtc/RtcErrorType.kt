/*
 * Kinds of error an RtcErrorModel can carry: eight HMS_ values and API_ERR.
 */
package app.rtc

enum class RtcErrorType {
    HMS_STANDARD_ERR,
    HMS_ERR_SWITCH_CAMERA,
    HMS_ERR_START_HLS_STREAM,
    HMS_ERR_EVENT_RECONN,
    HMS_ERR_HLS_URL_ERROR,
    HMS_ERR_STOP_HLS,
    HMS_ERR_END_ROOM,
    HMS_ERR_LEAVE_ROOM,
    API_ERR
}
