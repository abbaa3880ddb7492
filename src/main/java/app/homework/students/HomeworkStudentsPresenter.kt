/*
 * Defines the contract for a presenter that loads a batch's or a homework's students page by page,
 * with an optional search and a clear flag that restarts paging, that bulk-approves homework, and
 * that exposes loading and more-pages flags.
 */
package app.homework.students

import app.mvp.MvpPresenter

interface HomeworkStudentsPresenter<V : HomeworkStudentsView> : MvpPresenter<V> {
    fun fetchStudentsByBatch(batchCode: String, clear: Boolean, search: String?)
    fun fetchHomeworkStudents(hwId: Int, clear: Boolean, search: String?)
    fun approveStudentsInBulk(
        hwId: Int,
        selectedItems: ArrayList<Int>,
        unselectedItems: ArrayList<Int>,
        all: Boolean,
        sendSMS: Int
    )

    override fun isLoading(): Boolean
    fun hasMorePages(): Boolean
    fun setHasMorePages(hasMorePages: Boolean)
}
