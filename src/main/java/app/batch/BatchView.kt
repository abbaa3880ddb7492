/*
 * Callbacks the batch presenter drives: loader visibility, batch lists or an empty state, and
 * results of adding, removing or updating students.
 */
package app.batch

import app.mvp.MvpView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel

interface BatchView: MvpView {
    fun showBatchList(data: ArrayList<BatchBaseModel>?)
    fun showNoBatches()
    fun onStudentRemoved()
    fun onStatusUpdated()
    fun showBatchProgress(data:ArrayList<BatchProgressModel>)
    fun onStudentAdded()
    fun showLoader()
    fun hideLoader()
    fun retry()
}
