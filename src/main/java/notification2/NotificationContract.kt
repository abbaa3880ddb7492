/*
 * Declares what a notification screen can ask its presenter: paged loading by type, marking one or
 * all as read, and paging and loading state.
 */
package notification2

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface NotificationContract<V : MvpView> : MvpPresenter<V> {
    fun markAllAsRead()
    fun loadNotifications(clear: Boolean, type: String?)
    fun markAsRead(notificationId: String?)
    fun canLoadMore(): Boolean
    override fun isLoading(): Boolean
    override fun setLoading(isLoading: Boolean)
    fun getUserRole(): Int

}
