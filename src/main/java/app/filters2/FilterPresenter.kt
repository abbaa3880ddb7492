/*
 * Paged filter loading: fetch a page, then report whether more pages remain or a load is running.
 */
package app.filters2

import app.mvp.MvpPresenter

interface FilterPresenter<V : FilterView> : MvpPresenter<V> {
    fun applyFilters(
        clear: Boolean,
        query: String?,
        typeId: Int?
    )

    fun hasMore():Boolean

    override fun isLoading():Boolean
}
