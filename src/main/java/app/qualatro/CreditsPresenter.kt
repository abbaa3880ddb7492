/*
 * Defines the credits presenter: paged history loading state, offset reset, row date formatting
 * and redeeming coins for SMS.
 */
package app.qualatro

import app.mvp.MvpPresenter

interface CreditsPresenter<V : CreditsView> : MvpPresenter<V> {
    fun canLoadMore(): Boolean
    override fun isLoading(): Boolean
    override fun setLoading(loading: Boolean)
    fun resetOffset()
    fun formatDate(timeString: String): String
    fun loadCreditHistory()
    fun redeemSmsThroughCoins(coins: Int)
}
