/*
 * Sends add or update requests for a shipment address through the delegating API service and
 * publishes their loading, success or error state on one LiveData. Both calls run the request on
 * the io scheduler, deliver the result on the ui scheduler, and keep the subscription in the
 * injected CompositeDisposable. Failures also go to onError, which comes from BaseContract and is
 * delegated to the injected BaseActivity2. That activity is attached to this view model at
 * construction.
 */
package app.course

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CouponViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base:BaseActivity2
): ViewModel(),BaseContract by base {

    /**
     * Both requests write to this one holder, so an observer cannot tell from the value alone
     * whether an add or an update produced it.
     */
    private val shipmentAddressResult : MutableLiveData<Resource<ShipmentAddressResponseModel>> = MutableLiveData()
    val resultLiveData: LiveData<Resource<ShipmentAddressResponseModel>> = shipmentAddressResult
    init {
        base.attach(this)
    }

    fun updateShipmentAddress(addShipmentAddressModel: AddShipmentAddressModel, addressId: Int) {
        // Loading is posted synchronously, before the subscription starts, so observers see it
        // ahead of any result; setting value this way must happen on the main thread.
        shipmentAddressResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.updateShipmentAddress(dataManager.currentUserLoggedInMode, addressId, addShipmentAddressModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    shipmentAddressResult.value = Resource.success(it)
                }, {
                    // The error state carries no payload; the throwable goes only to onError
                    // below.
                    shipmentAddressResult.value = Resource.error(null)
                    // The safe cast hands onError null for any throwable that is not a
                    // RetrofitException.
                    onError(it as? RetrofitException, null, null)
                })
        )
    }

    /**
     * Follows the same loading, success and error flow as updateShipmentAddress, but sends no
     * address id.
     */
    fun addShipmentAddress(addShipmentAddressModel: AddShipmentAddressModel) {
        shipmentAddressResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.addShipmentAddress(dataManager.currentUserLoggedInMode, addShipmentAddressModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    shipmentAddressResult.value = Resource.success(it)
                }, {
                    shipmentAddressResult.value = Resource.error(null)
                    onError(it as? RetrofitException, null, null)
                })
        )
    }

}
