/*
 * Presenter contract for creating and editing events: it loads batches, joins the selected batch
 * names, checks a picked date and time, and sends create or update requests.
 */
package app.event2

import co.valmera.app.data.model.base.BatchBaseModel

import java.util.Calendar

import app.mvp.MvpPresenter

interface EventPresenter <V:EventView>:MvpPresenter<V>{
    fun loadBatches()

    fun getBatchNames(batchList: java.util.ArrayList<BatchBaseModel>?): String

    fun createEvent(eventName: String?, batchCode: java.util.ArrayList<BatchBaseModel>?, s: String?, sendSms: Boolean)

    fun isValidDateTime(calendar: Calendar, hour: Int, minute: Int): Boolean

    fun updateEvent(id:Int ,eventDateTime: String?, eventName: String?,isSendSmsValue:Boolean)
}
