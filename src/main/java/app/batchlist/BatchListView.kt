/*
 * Screen callbacks for a batch list: it receives the total batches model and a nullable list of
 * students.
 */
package app.batchlist

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel

import app.mvp.MvpView

interface BatchListView : MvpView {

    fun showTotalBatches(baseList: TotalBatchesModel)
    fun showStudents(students: ArrayList<StudentBaseModel>?)
}
