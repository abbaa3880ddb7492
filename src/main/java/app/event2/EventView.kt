/*
 * Screen callbacks for events: receive batches, flag invalid input, and learn of a created or
 * updated event.
 */
package app.event2

import co.valmera.app.data.model.base.BatchBaseModel

import app.mvp.MvpView

interface EventView : MvpView {
    fun showBatchList(batchList: ArrayList<BatchBaseModel>?)
    fun showInvalidInput()
    fun onEventCreated(sendSMS:Boolean,makeCall:Boolean?)
    fun onEventUpdated()
}
