/*
 * View contract that displays the recipients model returned by the notification presenter.
 */
package app.notifications.di

import app.mvp.MvpView
import co.valmera.app.data.model.notifications.NotificationRecipientsModel

interface NotificationRecipientsView : MvpView {
    fun showRecipients(recipientsModel: NotificationRecipientsModel)
}
