/*
 * Sends a zoom URL to update the user's zoom profile and exposes the outcome through two LiveData
 * fields for observers. The request runs on the io scheduler and its subscription is held in a
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package app.zoom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService as DataManager
import schedulers.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class ZoomViewModel(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    /**
     * Receives each successful response.
     */
    val responseLiveData = MutableLiveData<BaseResponseModel>()
    /**
     * Receives the server's error message, or null when the failure is not a RetrofitException.
     */
    val errorLiveData = MutableLiveData<String>()

    override fun onCleared() {
        // Once the composite is disposed, RxJava disposes anything later added to it at once, so
        // calls made after clearing produce no result.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    fun requestZoomLink(zoomUrl: String) {
        val params: JsonObject = buildZoomRequest(zoomUrl)
        compositeDisposable.add(
            dataManager.updateZoomProfile(dataManager.getUserName(), params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { baseResponse -> responseLiveData.postValue(baseResponse) },
                    { throwable ->
                        val e: RetrofitException? = if(throwable is RetrofitException) throwable else null
                        errorLiveData.postValue(if(e == null) null else e.getErrorMessage())
                    }
                )
        )
    }

    fun buildZoomRequest(zoomUrl: String): JsonObject {
        val params = JsonObject()
        params.addProperty("zoomUrl", zoomUrl)
        return params
    }
}
