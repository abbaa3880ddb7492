// Stand-in for the 100ms video SDK's action callback (live.hms.video.sdk.HMSActionResultListener).
package live.hms.video.sdk

import live.hms.video.error.HMSException

interface HMSActionResultListener {
    fun onError(error: HMSException)
    fun onSuccess()
}
