/*
 * Callbacks through which the timetable presenter returns test links, event pages and delete
 * results to the screen that attached it.
 */
package app.timetable

import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.timetable.TimetableEvent
import app.mvp.MvpView

interface TimetableView : MvpView {
    fun showTestLink(testLink: TestLinkModel.TestLink?, batchTest: TestBaseModel?)
    fun showEvents(timetableEvents: ArrayList<TimetableEvent>, selectedDate: String?, reset: Boolean?)
    fun showDeleteSuccess()
}
