package app.batch

import app.mvp.MvpPresenter
import co.valmera.app.data.model.base.BatchBaseModel

/**
 * Contract for the batch screen; nullable ids are accepted so each implementation decides how to
 * handle a missing student or batch code.
 */
interface BatchPresenter<V: BatchView> : MvpPresenter<V> {
    fun loadBatchList()
    fun deleteStudentFromBatch(studentId: Int?, batchCode: String?)
    fun updateStudentActiveStatus(studentId: Int?, batchCode: String?, isActive: Int)
    fun resendBatchInvite(batchCode: String?, studentId: Int?)
    fun addStudentToBatches(name: String, mobile: String, batchesList: ArrayList<BatchBaseModel>, email: String)
    fun loadBatchProgress(page:Int, pageSize:Int)

    /** Shows the loader as a confirmed action closes its dialog, before the request starts. */
    fun prepareForRequest()

    /** A student may ask to join a batch only while online. */
    fun canRequestJoin(): Boolean


}
