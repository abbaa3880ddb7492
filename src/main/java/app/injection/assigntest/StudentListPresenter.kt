/*
 * Declares the presenter contract for loading one page of a batch's test students.
 */
package app.injection.assigntest

import app.mvp.MvpPresenter

interface StudentListPresenter<V : StudentListView> : MvpPresenter<V> {

    fun loadStudents(batchId: String?, pageNo: Int?)
}
