/*
 * Groups a list of transaction entries, which stays null unless supplied.
 */
package co.valmera.app.data.model.wallet

import java.util.ArrayList

data class WalletData(
    val transactionHistory: ArrayList<TransactionHistory>? = null
)
