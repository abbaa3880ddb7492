/*
 * Presenter contract for requesting notification recipients for an MVP view.
 */
package app.notifications.di

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface NotificationRecipientsPresenter<V : MvpView> : MvpPresenter<V> {
    fun getNotificationRecipients()
}
