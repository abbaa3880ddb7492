/*
 * Defines the callbacks the recharge screen receives: loaded live-stream and SMS details, and
 * completion of each recharge.
 */
package recharge

import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import app.mvp.MvpView

interface LiveRechargeView : MvpView {

    fun showLiveStream(liveStreamResponse: LiveStreamResponseModel)

    fun onLiveRechargeDone()

    fun onSmsRechargeDone()

    fun showSmsDetails(liveStreamResponse: SmsDetailsModel.SmsDetailsData?)
}
