/*
 * Loads tutor batches and creates or updates events through the data manager, reporting progress
 * and results to an EventView. Each call runs on the io scheduler and reports back on the ui
 * scheduler, and each callback first checks that the view is still attached. Requests are built as
 * JSON by buildCreateRequest and buildUpdateRequest. On a RetrofitException the inputs are packed
 * into a Bundle and passed to handleError with an API tag, which onRetry maps back to the same
 * call.
 */
package app.event2

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle

import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.Calendar

import javax.inject.Inject

import app.data.DelegatingApiService
import app.constants.AppUtils
import schedulers.SchedulerProvider

class EventPresenterImpl <V:EventView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EventPresenter<V> {

    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        // Tags and Bundle keys here must match the constants below and the keys written in the
        // error handlers of createEvent and updateEvent. A null bundle still retries a create with
        // null inputs and no SMS, but skips an update, since the event id would be missing; the
        // batch list retry ignores the bundle.
        when(apiTag){
            "Batch_List_API" -> loadBatches()
            "Create_Event_API" -> createEvent(bundle?.getString("param_event_name"),bundle?.getParcelableArrayList("param_batch_code"),bundle?.getString("param_date_time"),bundle?.getBoolean("PARAM_SEND_SMS") ?: false)
            "UPDATE_EVENT_API" -> bundle?.let{updateEvent(it.getInt("PARAM_EVENT_ID"), bundle.getString("param_date_time")
                ,bundle.getString("param_event_name"),bundle.getBoolean("PARAM_SEND_SMS")) }
        }
    }

    companion object EventPresenterCompanion{
        private const val API_BATCH_LIST = "Batch_List_API"
        private const val API_EVENT = "Create_Event_API"
        private const val UPDATE_EVENT_API = "UPDATE_EVENT_API"
    }

    // Returns null when no batch is selected
    fun buildCreateRequest(eventName: String?, batchList: java.util.ArrayList<BatchBaseModel>?, s: String?, sendSms: Boolean): JsonObject?{
        val requestParams = JsonObject()
        requestParams.addProperty("name", eventName)
        // sendSMS is sent as 1 or 0, not as a JSON boolean.
        requestParams.addProperty("sendSMS", if(sendSms) 1 else 0)
        val jsonArray = JsonArray()
        // Only batches marked isSelected add their batchCode; a null list leaves the array empty,
        // which makes the method return null.
        batchList?.let {
            for(i in it){
                if(i.isSelected){
                    jsonArray.add(
                        i.batchCode
                    )
                }
            }
        }
        requestParams.add("batchCode", jsonArray)
        requestParams.addProperty("startTime", s)
        return if(jsonArray.size()==0) null else requestParams
    }

    fun buildUpdateRequest(id: Int, eventDateTime: String?, eventName: String?,isSendSmsValue: Boolean): JsonObject{
        val requestParams = JsonObject()
        requestParams.addProperty("id", id)
        requestParams.addProperty("name",eventName)
        requestParams.addProperty("startTime",eventDateTime)
        requestParams.addProperty("sendSMS",if(isSendSmsValue) 1 else 0)
        return  requestParams
    }

    override fun loadBatches(){
        getView().showProgress()
        // Asks for the current user's batches with a null second argument and the OFFLINE network
        // mode value; on success the view gets the response data.
        getCompositeDisposable().add(getDataManager().getTutorBatches(getDataManager().getUserName(), null, AppUtils.NetworkMode.OFFLINE.value).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({
           if (!isViewAttached()) return@subscribe
            getView().hideProgress()
          getView().showBatchList(it.data)
        },{
            if (!isViewAttached()) return@subscribe
            getView().hideProgress()
            // Only a RetrofitException reaches handleError with the batch list tag; any other
            // error ends with just the progress hidden.
            if(it is RetrofitException)
            handleError(it, null, API_BATCH_LIST)
        }))
    }

    override fun getBatchNames(batchList: java.util.ArrayList<BatchBaseModel>?): String {
        var title = ""
        batchList?.let {
            for(i in 0 until it.size){
                if(batchList[i].isSelected)
                    title += batchList[i].name + ", "
            }
        }

        // Cuts off the trailing ", ". Example: selected "X" and "Y" give "X, Y". With no selected
        // batch, or a null list, the title is empty and is returned as is.
        return if (title.isEmpty()) title else title.substring(0,title.length-2)
    }

    override fun createEvent(eventName: String?, batchList: java.util.ArrayList<BatchBaseModel>?, s: String?, sendSms: Boolean) {

      val requestParams = buildCreateRequest(eventName, batchList, s, sendSms)
        // A null request means no batch was selected, so no call is made and the view is told the
        // input is invalid.
        requestParams?.let{
            getView().showProgress()
            getCompositeDisposable().add(getDataManager().createTutorEvent(getDataManager().getUserName(), it).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({
                if (!isViewAttached()) return@subscribe
                getView().hideProgress()
                // The second argument is true when the passed list has any entries, selected or
                // not.
                getView().onEventCreated(sendSms, (batchList?.size ?: 0) > 0)
            }, {
                if (!isViewAttached()) return@subscribe
                getView().hideProgress()

                // The inputs are saved under the keys onRetry reads, so a retry rebuilds the same
                // request.
                val bundle = Bundle()
                bundle.putString("param_event_name", eventName)
                bundle.putString("param_date_time", s)
                bundle.putBoolean("PARAM_SEND_SMS", sendSms)
                bundle.putParcelableArrayList("param_batch_code", batchList)
                if (it is RetrofitException)
                    handleError(it, bundle, API_EVENT)
            }))
        } ?: getView().showInvalidInput()

    }

    override fun isValidDateTime(calendar: Calendar, hour: Int, minute: Int): Boolean {
        // Starts from the current moment, so seconds and milliseconds stay as they are now, then
        // copies year, month and day from calendar and sets the given hour and minute.
        val customTime = Calendar.getInstance()
        customTime.set(Calendar.YEAR,calendar.get(Calendar.YEAR))
        customTime.set(Calendar.MONTH,calendar.get(Calendar.MONTH))
        customTime.set(Calendar.DATE,calendar.get(Calendar.DAY_OF_MONTH))
        customTime.set(Calendar.HOUR_OF_DAY,hour)
        customTime.set(Calendar.MINUTE,minute)


        val currentTime = Calendar.getInstance()
        // Returns true when that time lies before the current time. Example: today at hour 9,
        // minute 0 checked at 10:00 gives true; checked at 8:00 it gives false.
        return customTime.time.before(currentTime.time)
    }

    override fun updateEvent(id: Int, eventDateTime: String?, eventName: String?, isSendSmsValue: Boolean) {
        getView().showProgress()
        // buildUpdateRequest always returns an object, so unlike createEvent no input check is
        // made before the call.
        getCompositeDisposable().add(getDataManager().updateTutorEvents(getDataManager().getUserName(), buildUpdateRequest(id, eventDateTime, eventName, isSendSmsValue))
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({
                            if (!isViewAttached()) return@subscribe
                            getView().hideProgress()
                            getView().onEventUpdated()

                        }, {
                            if (!isViewAttached()) return@subscribe
                            getView().hideProgress()

                            // Saved with the event id so that onRetry can resend the same update.
                            var bundle = Bundle()
                            bundle.putInt("PARAM_EVENT_ID", id)
                            bundle.putString("param_date_time", eventDateTime)
                            bundle.putString("param_event_name", eventName)
                            bundle.putBoolean("PARAM_SEND_SMS", isSendSmsValue)
                            if (it is RetrofitException)
                                handleError(it, bundle, UPDATE_EVENT_API)
                        }
                ))
    }

}
