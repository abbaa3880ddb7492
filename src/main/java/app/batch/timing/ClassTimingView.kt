/*
 * Callbacks the timing presenter drives: timings list, empty state, deletion progress.
 */
package app.batch.timing

import app.mvp.MvpView

interface ClassTimingView : MvpView {

    fun showTimings()

    fun showDeleteProgress()
    fun hideDeleteProgress()
    fun showClassId(classId:Int)
    fun showEmptyTimings()
    fun onClassDeleted()
}
