/*
 * Presenter contract for the timetable screen: it loads events with day, batch and faculty filters
 * plus an offset, deletes events by id, and answers date and access questions. TimetableAdapter
 * calls isDateInPast, isDateInFuture, isOngoing and hasEditAccess while binding rows.
 */
package app.timetable

import app.mvp.MvpPresenter
import java.util.HashSet

interface TimetablePresenter<V: TimetableView>: MvpPresenter<V> {
    override fun isLoading(): Boolean
    fun hasData(): Boolean
    fun loadEvents(dayFilter: String?, batchFilter: String?, facultyFilter: HashSet<Int>?, offset: Int, forceFetch: Boolean)
    fun isDateInPast(date: String?, format: String?): Boolean
    fun isDateInFuture(date: String?, format: String?): Boolean
    fun getFormattedDate(date: String?): String
    fun isOngoing(timeFormat: String?, start: String?, end: String?, startDate: String?, endDate: String?, dateFormat: String?, test: Boolean): Boolean
    fun deleteEvent(eventId: Int)
    fun hasEditAccess(): Boolean
    fun isDateMode(): Boolean
    fun hasDate(): Boolean
}
