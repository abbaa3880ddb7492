/*
 * Chooses the session backend by subtype: both variants hold the same context, init model and
 * callback, and each create() builds a different RtcManager implementation from them.
 */
package app.rtc

import android.content.Context

sealed class RtcProvider {

    data class Hms(
        val context: Context,
        val initModel: RtcManagerModel,
        val rtcManagerCallback: RtcCallback
    ) : RtcProvider() {
        fun create(): RtcManager = HMSManager(context, initModel, rtcManagerCallback)
    }

    data class Agora(
        val context: Context,
        val initModel: RtcManagerModel,
        val rtcManagerCallback: RtcCallback
    ) : RtcProvider() {
        fun create(): RtcManager = RtcManagerImpl(context, initModel, rtcManagerCallback)
    }

}
