/*
 * Declares the presenter side of the batch class screen: the selection state the view reads and
 * writes, the faculty and subject loaders, the add and update calls, and the time check. Results
 * come back through BatchClassView callbacks.
 */
package app.batch.schedule

import app.mvp.MvpPresenter
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.days.DayV2

interface BatchClassPresenterContract<V : BatchClassView> : MvpPresenter<V> {

    var faculties: ArrayList<NameId>
    var subjects: ArrayList<NameId>
    var faculty: NameId?
    var subject: NameId?
    var startTime: String
    var endTime: String

    fun fetchFaculties(batchId: String?,selectedIndex: Int,batchOwnerName:String)

    fun fetchSubjects(batchId: Int)

    fun addClass(batchDays: ArrayList<DayV2>?, batchId: Int,timing: Timing?)

    fun updateClass(classId: Int, batchId: Int, className: String?, date: String?,isOneTimeClass:Int)

    fun hasValidTimeChange(): Boolean
}
