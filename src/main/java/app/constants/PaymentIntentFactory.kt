package app.constants

import android.app.Activity
import android.content.Intent
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity

/**
 * Factory class to create payment intents for the common payment flow
 */
object PaymentIntentFactory {

    /**
     * Creates an intent to launch the common payment activity
     *
     * @param activity The calling activity
     * @param amount The payment amount
     * @param cart The cart data containing order and payment gateway details
     * @return Intent configured for launching the CommonOnlinePayActivity
     */
    fun createPaymentIntent(
        activity: Activity,
        amount: Long,
        cart: DataCart?
    ): Intent {
        return Intent(activity, CommonOnlinePayActivity::class.java).apply {
            putExtra("PARAM_AMOUNT", amount)
            // Extras taken from a null cart are stored as null, so the receiver has to cope with
            // missing gateway values.
            putExtra("PARAM_ID", cart?.orderId)
            // This names the key that PARAM_ID holds, which here is always orderId.
            putExtra("PARAM_ID_LABEL", "orderId")
            putExtra("PARAM_GATEWAY_ORDER_ID", cart?.gatewayOrderId)
            putExtra("PARAM_GATEWAY_KEY", cart?.gatewayKey)
            putExtra("PARAM_GATEWAY_NOTES", cart?.gatewayNotes)
            putExtra("PARAM_PREFILL_DATA", cart?.prefillData)
            putExtra("PARAM_GATEWAY_CONFIG", cart?.gatewayConfig)
            // toString() on a null gatewayTimeout produces the text "null", not a null extra.
            putExtra("PARAM_TIMEOUT", cart?.gatewayTimeout.toString())
        }
    }

    /**
     * Callbacks for the payment result
     */
    interface PaymentCallback {
        fun onSuccess()
        fun onError()
        fun onCancelled()
    }
}
