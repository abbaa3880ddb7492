/*
 * Presenter contract for paged leaderboards, exposing the sharing text from the last load and
 * whether another page can be requested.
 */
package app.injection.leaderboard

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface LeaderboardPresenter<V: MvpView> : MvpPresenter<V> {

    fun fetchLeaderboard(clearBeforeLoading: Boolean, batchId: Int, testId: Int, batchIds: HashSet<Int>, limit: Int)

    fun fetchSubjectiveLeaderboard(clearBeforeLoading: Boolean, courseId: Int, attemptId: Int)

    fun getSharingText(): String?

    fun canLoadMore(): Boolean

    override fun isLoading(): Boolean

    override fun setLoading(loading: Boolean)
}
