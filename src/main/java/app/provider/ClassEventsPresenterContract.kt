/*
 * Declares what the class-events screen can ask of its presenter: the selected day and batch, the
 * paging and loading flags, date parsing and formatting, and the fetch itself. isLoading and
 * setLoading override members inherited from MvpPresenter.
 */
package app.provider

import app.mvp.MvpPresenter
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import java.util.Calendar
import java.util.Date

interface ClassEventsPresenterContract<V : ClassEventsView> : MvpPresenter<V> {
    fun setSelectedDay(instance: VerticalDayModelSelected)

    fun getTimings(): ArrayList<Timing>

    fun getSelectedDayIndex(days: ArrayList<VerticalDayModelSelected>): Int

    fun parseDate(date: String?, format: String): Calendar

    fun getSelectedDates(): ArrayList<String>

    /**
     * In the shown implementation, refresh restarts paging at offset 0, and resetDates replaces
     * the selected dates instead of merging them.
     */
    fun fetchClassEvents(batchId: Int, resetDates: Boolean, refresh:Boolean, search: String?)

    fun canLoadMore(): Boolean

    override fun isLoading(): Boolean

    override fun setLoading(loading: Boolean)

    fun isSameBatch(batchId: Int): Boolean

    fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected>

    fun formatDate(date: String): String

    fun setBatchId(id: String)

    fun getSelectedDay(): VerticalDayModelSelected?
}
