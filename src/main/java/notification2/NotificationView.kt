/*
 * Screen side of the notification presenter: shows a loaded page or an error.
 */
package notification2

import app.mvp.MvpView
import co.valmera.app.data.model.notifications.NotificationResponse

interface NotificationView : MvpView {
    fun showNotifications(clear: Boolean, response: NotificationResponse?)
    fun showError()

}
