package app.batchlist

/**
 * Presenter contract of the students list filtered by batch: the batches for the filter, then
 * the students a page at a time.
 */
interface MvpPresenter<V : BatchListView> : app.mvp.MvpPresenter<V> {
    fun getUserType(): Int
    fun canLoadMore(): Boolean
    fun setSearchQuery(query: String?)
    fun loadTotalBatches()
    fun resetPage()
    /** batchIds is the JSON list of the batches picked in the filter, or null for all batches. */
    fun loadStudents(batchIds: String?)
}
