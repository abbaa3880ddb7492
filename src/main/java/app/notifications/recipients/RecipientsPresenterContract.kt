package app.notifications.recipients

import app.mvp.MvpPresenter

/**
 * Recipients Presenter<V: [RecipientsView]> Contract declaring base operations to access its View.
 *
 * @param V View class
 */

interface RecipientsPresenterContract<V : RecipientsView> : MvpPresenter<V> {
    /**
     * Fetch recipients details from server.
     *
     * @param type: Recipients type to request
     */
    fun fetchRecipients(type: String)
}
