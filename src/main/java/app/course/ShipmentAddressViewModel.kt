/*
 * Runs three shipment-address requests through the injected DelegatingApiService and reports each
 * one as Resource states on its own LiveData. Deleting an address feeds message, listing the
 * user's addresses feeds studentAddresses, and saving one feeds shipmentAddress. Every request
 * posts loading first, subscribes on the io scheduler, delivers on the ui scheduler and is added
 * to the shared CompositeDisposable. Failures go to the BaseActivity2 through handleThrowable2 and
 * end as an error Resource with null data. The BaseContract callbacks are all passed straight to
 * that activity.
 */
package app.course

import io.reactivex.disposables.CompositeDisposable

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
import co.valmera.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel
import javax.inject.Inject

class ShipmentAddressViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseView: BaseActivity2
) :
    ViewModel(),BaseContract {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this attach call
     * happens before the three LiveData fields below are assigned.
     */
    init {
        baseView.attach(this)
    }
    private val studentAddresses = MutableLiveData<Resource<ArrayList<ShipmentAddressModel>>>()
    private val message = MutableLiveData<Resource<String>>()
    private val shipmentAddress = MutableLiveData<Resource<ShipmentAddressResponseModel>>()

    /**
     * Deletes the address addressId for the current user name and posts the response's message as
     * success.
     */
    fun fetchOverviewMessage(addressId: Int) {
        // postValue can be called from any thread; several posts made before the main thread runs
        // deliver only the last one.
        message.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.deleteAddress(dataManager.getUserName(), addressId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    message.postValue(Resource.success(it.message))
                }, {
                    // A throwable that is not a RetrofitException reaches the activity as a null
                    // exception.
                    handleThrowable2(it as? RetrofitException, null, null)
                    message.postValue(Resource.error(null))
                })
        )
    }

    fun fetchStudentAddresses() {
        studentAddresses.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getShipmentAddresses(dataManager.getUserName())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // If data or studentAddress is null, error is posted so observers leave
                    // loading.
                    it.data?.studentAddress?.let { addresses ->
                        studentAddresses.postValue(Resource.success(addresses))
                    } ?: studentAddresses.postValue(Resource.error(null))
                }, {
                    handleThrowable2(it as? RetrofitException, null, null)
                    studentAddresses.postValue(Resource.error(null))
                })
        )
    }

    fun getMessageLiveData(): LiveData<Resource<String>> {
        return message
    }

    /**
     * Observers receive the whole response model, not just its address.
     */
    fun getShipmentAddressLiveData(): LiveData<Resource<ShipmentAddressResponseModel>> {
        return shipmentAddress
    }

    fun getStudentAddressesLiveData(): LiveData<Resource<ArrayList<ShipmentAddressModel>>> {
        return studentAddresses
    }

    /**
     * Sends addShipmentAddressModel for studentId with the current user name via
     * updateShipmentAddress; success posts the full response.
     */
    fun saveShipmentAddress(addShipmentAddressModel: AddShipmentAddressModel, studentId: Int) {
        shipmentAddress.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.updateShipmentAddress(
                dataManager.getUserName(),
                studentId,
                addShipmentAddressModel
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    shipmentAddress.postValue(Resource.success(it))
                }, {
                    shipmentAddress.postValue(Resource.error(null))
                    handleThrowable2(it as? RetrofitException, null, null)
                })
        )
    }

    override fun handleThrowable2(exception: RetrofitException?,  bundle: Bundle?, message: String?) {
        baseView.handleThrowable2(exception, bundle, message)
    }

    override fun onRetry(bundle: Bundle?, message: String?) {
        baseView.onRetry(bundle, message)
    }

    override fun onFirstError(isFirstError: Boolean) {
        baseView.onFirstError(isFirstError)
    }
}
