package app.courses

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract for paged loading of online courses. Callers check isLoading and isHasMore
 * before asking for the next page.
 */
interface OnlineCoursesContract<V : MvpView> : MvpPresenter<V> {
    /**
     * Fetches a list of online courses based on the given query and optional filters.
     *
     * @param isFresh Indicates whether the request is for a fresh list (true) or continuation of a paginated list (false).
     * @param query The query string for the courses.
     * @param search (Optional) A search string; when set, the course type, filters and categories are not sent.
     * @param courseType (Optional) An integer representing the type of courses to filter by.
     * @param filters (Optional) A set of integers representing additional filtering criteria.
     * @param categories (Optional) A set of integers representing category filters for the courses.
     */
    fun getOnlineCourses(isFresh: Boolean, query: String?, search: String? = null, courseType: Int? = null, filters: HashSet<Int> = HashSet(), categories: HashSet<Int> = HashSet())

    /**
     * Checks if there are more online courses available for fetching.
     *
     * @return `true` if there are more pages of course data to load, `false` otherwise.
     */
    fun isHasMore(): Boolean

    /**
     * Checks whether the course fetching process is currently in progress.
     *
     * @return `true` if the process is ongoing, `false` otherwise.
     */
    override fun isLoading(): Boolean

    /**
     * Sets the loading state of the course fetching process.
     *
     * @param loading `true` to indicate that the loading process is active, `false` otherwise.
     */
    override fun setLoading(loading: Boolean)

    /**
     * Whether the list is the buyer's store, where a course is purchased or new, rather than a
     * tutor's own courses, which are imported or not.
     */
    fun isPurchasedTab(): Boolean
}
