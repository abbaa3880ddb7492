/*
 * Presenter contract for a batch's class timings: fetch them by day and batch, delete a class, and
 * expose the fetched list.
 */
package app.batch.timing

import co.valmera.app.data.model.batch.overview.Timing

import app.mvp.MvpPresenter

import java.util.ArrayList

interface ClassTimingPresenter<V : ClassTimingView> : MvpPresenter<V> {
    fun deleteClass(classId:Int)

    fun isCurrentBatch(selectedBatchId:Int): Boolean

    fun getTimings(): ArrayList<Timing>

    fun  fetchClassTiming(selectedDay:Int,batchId:Int)


}
