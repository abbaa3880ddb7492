package app.notifications.recipients

import app.mvp.MvpView
import co.valmera.app.data.model.notifications.NotificationRecipientsModel

/**
 * View contract for the recipients screen, driven by RecipientsPresenter.
 */
interface RecipientsView : MvpView {
    /**
     * Show notification recipients details.
     *
     * @param recipientsModel: Model containing recipients details.
     * @param type: Recipients type that was requested.
     */
    fun showRecipients(recipientsModel: NotificationRecipientsModel, type: String?)
}
