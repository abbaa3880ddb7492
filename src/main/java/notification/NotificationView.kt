/*
 * Lets the presenter report a finished notification request and deliver SMS count details.
 */
package notification

import co.valmera.app.data.model.sms.SmsCountDetailModel
import app.mvp.MvpView

interface NotificationView : MvpView {
    override fun onSuccess()

    fun showSmsCountDetail(smsCountDetailModel: SmsCountDetailModel)
}
