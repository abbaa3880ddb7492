/*
 * Presenter contract for the recommended users screen: fetching users and filters, and reading the
 * paging and loading flags.
 */
package app.recommend2

import app.mvp.MvpPresenter
import app.mvp.MvpView
import java.util.HashMap

interface RecommendUsersView<V : MvpView> : MvpPresenter<V> {
    fun fetchRecommendUsers(isLiveClass: Boolean , courseId: Int, search: String, filterMap: HashMap<String, String?>?)
    fun fetchFilters()
    fun isHasMore(): Boolean
    override fun isLoading(): Boolean
    override fun setLoading(loading: Boolean)
}
