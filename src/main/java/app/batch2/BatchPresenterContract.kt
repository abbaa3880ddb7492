/*
 * Declares the presenter contract for submitting a batch code.
 */
package app.batch2

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface BatchPresenterContract<V : MvpView> : MvpPresenter<V> {

    fun submitBatchCode(batchCode: String)
}
