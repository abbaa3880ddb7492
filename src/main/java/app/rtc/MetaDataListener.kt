/*
 * Reports the outcome of a peer metadata change. On success, if the submitted HMSMetaData carries
 * a hand-raise status, it dispatches that status as HandRaiseChangeState and logs the data as
 * JSON. On failure it only logs, so no state is dispatched.
 */
package app.rtc

import app.constants.AppLogger
import co.valmera.app.data.model.hms.HMSMetaData
import com.google.gson.Gson
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class MetaDataListener(private val data: HMSMetaData, private val hmsManager: HMSManager) : HMSActionResultListener {
    override fun onError(error: HMSException) {
        AppLogger.d("LiveSessionActivity HMSManager", "changeMetaData: onError: ")
    }

    override fun onSuccess() {
        if(data.handleHandRaiseStatus!=null){
            hmsManager.rtcManagerCallback.dispatchAction(RtcCallbackState.HandRaiseChangeState(data.handleHandRaiseStatus))
        }
        AppLogger.d("LiveSessionActivity HMSManager", "changed MetaData: onSuccess: ${Gson().toJson(data)}")
    }
}
