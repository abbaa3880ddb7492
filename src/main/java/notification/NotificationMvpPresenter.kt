/*
 * Declares the notification screen's presenter calls: sending and editing notifications, checking
 * a time against now, and requesting an SMS count.
 */
package notification

import app.mvp.MvpPresenter
import app.mvp.MvpView
import java.util.Calendar

interface NotificationMvpPresenter<V : MvpView>: MvpPresenter<V> {
    fun sendNotification(params: String?)

    fun isDateInPast(dateTimeCalendar: Calendar): Boolean

    fun editNotification(rawString: String?, notificationId: String?)

    fun fetchSmsCount(message: String?, type: String)

}
