/*
 * View callbacks for a successful or a forbidden notification deletion.
 */
package app.notification.inject

import app.mvp.MvpView

interface NotificationDeleteView : MvpView {
    fun onDeleteSuccess()

    fun onDeleteForbidden()
}
