/*
 * Holds one wallet transaction entry with every field nullable; receiptUrl alone defaults to null,
 * so constructor callers may omit it.
 */
package co.valmera.app.data.model.wallet

data class TransactionHistory(
    val amount: String?,
    val createdAt: String?,
    val description: String?,
    val icon: String?,
    val name: String?,
    val receiptUrl: String? = null,
    val source: Int?,
    val sourceValue: String?,
    val transactionId: String?,
    val type: String?
)
