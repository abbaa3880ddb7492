/*
 * Presenter contract for deleting one notification by id.
 */
package app.notification.inject

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface NotificationDeletePresenter<V : MvpView> : MvpPresenter<V> {
    fun deleteNotification(notifId: String?)
}
