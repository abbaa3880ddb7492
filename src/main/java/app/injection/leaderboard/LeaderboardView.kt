/*
 * Screen contract for a leaderboard: adding or replacing rows, listing batches, a not-allowed
 * state and enabling sharing.
 */
package app.injection.leaderboard

import app.mvp.MvpView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.leaderboard.Leaderboard

interface LeaderboardView : MvpView {

    fun showLeaderboard(clearBeforeLoading: Boolean, leaderboard: ArrayList<Leaderboard>)

    fun showBatches(batches: ArrayList<NameId>)
    
    fun showNotAllowed()

    fun setShareEnabled(enabled: Boolean)
}
