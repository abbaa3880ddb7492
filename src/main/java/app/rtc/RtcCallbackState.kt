/*
 * Values sent through RtcCallback.dispatchAction, with singleton objects for session lifecycle and
 * data classes for mic-mute and hand-raise changes.
 */
package app.rtc

import app.liveclass.demo.HandRaiseState

sealed class RtcCallbackState {
    object ConnectedState : RtcCallbackState()
    object IdleState : RtcCallbackState()
    object StartedState : RtcCallbackState()
    object StoppedState : RtcCallbackState()
    object ReconnectingState : RtcCallbackState()
    object DisconnectedState : RtcCallbackState()

    data class MicMuteState(val isMuted: Boolean) : RtcCallbackState() {
        /**
         * Prints an HMS-style label instead of the class name, so logs show
         * HMSBroadcastMessageMic(...) for this state.
         */
        override fun toString(): String = "HMSBroadcastMessageMic(isMuted=$isMuted)"
    }

    data class HandRaiseChangeState(val handRaiseStatus: HandRaiseState) : RtcCallbackState() {
        override fun toString(): String = "HMSMetaDataChange(handRaiseStatus=$handRaiseStatus)"
    }
}
