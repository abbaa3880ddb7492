/*
 * Reports whether a wallet order has completed, together with a status text.
 */
package co.valmera.app.data.model.wallet

data class WalletOrderStatus(
    val isOrderCompleted: Boolean,
    val status: String
)
