/*
 * Carries a wallet's credit totals, minimum recharge amount and timestamps; every field is
 * non-null.
 */
package co.valmera.app.data.model.wallet

data class   WalletBalanceModel(
    val availableCredits: Double,
    val createdAt: String,
    val id: Int,
    val isActive: Int,
    val minRechargeAmount: Int,
    val orgId: Int,
    val totalCredits: Double,
    val updatedAt: String,
    val usedCredits: Double
)
