/*
 * Runs the wallet screen's network work: it fetches the balance, starts Razorpay and wallet
 * recharges, and polls a recharge order's status, publishing each outcome as a Resource through
 * its own LiveData. The RxJava calls run on the io scheduler, deliver on the ui scheduler and are
 * held in the shared CompositeDisposable. Polling runs in a coroutine scope tied to a
 * SupervisorJob. Each action first emits loading and then success or error. onCleared releases
 * both, and API errors are passed on to the injected BaseActivity2.
 */
package wallet

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.constants.AppConstants
import app.data.DelegatingApiService
import com.google.gson.JsonObject
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.wallet.WalletBalanceModel
import co.valmera.app.data.model.wallet.WalletBalanceResponseModel
import co.valmera.app.data.model.wallet.WalletOrderStatus
import co.valmera.app.data.model.wallet.WalletOrderStatusModel
import co.valmera.app.data.network.retrofit.RetrofitException
import app.mvp.ErrorResponse
import app.payment.di.scaleToLong
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class WalletViewModel @Inject constructor(
    private val base: BaseActivity2,
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel(), BaseContract {

    private val balanceResult = MutableLiveData<Resource<WalletBalanceModel>>()
    private val orderStatusResult = MutableLiveData<Resource<WalletOrderStatus>>()
    /**
     * The Long sent in the request is paired with the returned cart, so observers get both without
     * keeping the amount themselves.
     */
    private val cartResult = MutableLiveData<Resource<Pair<Long, DataCart?>>>()
    private val rechargeResult = MutableLiveData<Resource<BaseResponseModel>>()

    private val viewModelJob = SupervisorJob()
    /**
     * Polling coroutines start on the main dispatcher, so they can set LiveData values directly.
     * The SupervisorJob lets onCleared cancel every poll at once.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Holds the percentage of the polling timeout used so far, from 0 to 100.
     */
    private val progress = MutableLiveData<Int>()

    fun rechargeRazorpay(availableCredits: Double, credits: Double) {
        val amount = credits.scaleToLong(2)
        val cParams = buildRazorpayParams(availableCredits, amount, credits)
        // The loading state is set with value, so this must be called on the main thread, while
        // the result arrives later through postValue.
        cartResult.value = Resource.loading()
        compositeDisposable.add(dataManager
            .createRechargeOrder(dataManager.getUserName(), cParams).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result: CartResponseModel ->
                cartResult.postValue(Resource.success(Pair(amount, result.data)))
            }, { error ->
                onApiError(error as? RetrofitException, null, null)
                cartResult.postValue(Resource.error(ErrorResponse(error as? RetrofitException)))
            }))
    }

    /**
     * state and returnUrl are always the fixed text N/A, and the gateway is always WALLET. Only
     * amount, credits and channel vary.
     */
    fun buildWalletParams(amount: Long, credits: Long, channel: Int): JsonObject {
        val params = JsonObject()
        params.addProperty("amount", amount)
        params.addProperty("channel", channel)
        params.addProperty("state", "N/A")
        params.addProperty("returnUrl", "N/A")
        params.addProperty("unitsRecharged", credits)
        params.addProperty("gatewayCode", AppConstants.PaymentGateway.WALLET.value)
        return params
    }

    fun fetchWalletBalance() {
        balanceResult.value = Resource.loading()
        compositeDisposable.add(dataManager
            .getWalletBalance(dataManager.getUserName()).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result: WalletBalanceResponseModel ->
                balanceResult.postValue(Resource.success(result.walletBalanceModel))
            }, { error ->
                onApiError(error as? RetrofitException, null, null)
                balanceResult.postValue(Resource.error(ErrorResponse(error as? RetrofitException)))
            })
        )
    }

    fun getCartLiveData(): LiveData<Resource<Pair<Long, DataCart?>>> = cartResult

    // Polls the order status until it is no longer pending, fails, or the timeout is reached.
    fun startOrderStatusPolling(orderId: String) {
        // With a 10-second delay after each pending reply, two minutes allows roughly twelve
        // requests, plus the time each request takes.
        val timeoutMs: Long = 120_000
        orderStatusResult.value = Resource.loading()
        viewModelScope.launch {
            // startTime is reset to 0 once a result or error has been published, which tells the
            // check after the loop not to publish again.
            var startTime = System.currentTimeMillis()
            var orderStatus: WalletOrderStatus? = null
            while (System.currentTimeMillis() - startTime < timeoutMs) {
                try {
                    // The Retrofit call returns a Response directly, so it is switched to the IO
                    // dispatcher to keep it off the main thread.
                    val response: Response<WalletOrderStatusModel> = withContext(Dispatchers.IO) {
                        dataManager.getWalletOrderStatus(dataManager.getUserName(), orderId)
                    }
                    if (response.isSuccessful && response.body() != null) {
                        orderStatus = response.body()?.data
                        // Any status other than pending ends polling as a success. This includes a
                        // null status when the body's data is null.
                        if (orderStatus?.status != AppConstants.ResultStatus.PENDING.value) {
                            orderStatusResult.value = Resource.success(orderStatus)
                            startTime = 0
                            break
                        } else {
                            // The example numbers are elapsed 30 000 ms out of 120 000, which
                            // posts 25.
                            updateProgress(startTime, timeoutMs)
                        }
                    } else {
                        // A non-2xx reply or an empty body stops polling at once with a generic
                        // error.
                        orderStatusResult.value = Resource.error(Exception("Error Occurred"))
                        startTime = 0
                        break
                    }
                } catch (e: Exception) {
                    orderStatusResult.value = Resource.error(Exception("Error Occurred"))
                    startTime = 0
                    break
                }

                // The delay also runs after the last pending reply, so the loop may wait up to 10
                // seconds before it sees the timeout.
                delay(10000)
            }
            // On timeout, the last status received is published as success, even if it is still
            // pending or was never set.
            if (startTime > 0) orderStatusResult.value = Resource.success(orderStatus)
        }
    }

    fun getOrderStatusLiveData(): LiveData<Resource<WalletOrderStatus>> = orderStatusResult

    fun getProgressLiveData(): LiveData<Int> = progress

    fun getRechargeLiveData(): LiveData<Resource<BaseResponseModel>> = rechargeResult

    fun getBalanceLiveData(): LiveData<Resource<WalletBalanceModel>> = balanceResult

    fun rechargeWallet(amount: Long, credits: Long, channel: Int) {
        val params = buildWalletParams(amount, credits, channel)
        rechargeResult.value = Resource.loading()
        compositeDisposable.add(dataManager
            .postMessageRecharge(dataManager.getUserName(), params).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result: BaseResponseModel? ->
                rechargeResult.value = Resource.success(result)
            }, {
                // This error handler ignores the throwable. It publishes a null error and does not
                // call onApiError.
                rechargeResult.value = Resource.error(null)
            })
        )
    }

    fun buildRazorpayParams(
        availableCredits: Double,
        amount: Long,
        unitsRecharged: Double
    ): JsonObject {
        val cParams = JsonObject()
        cParams.addProperty("availableCredits", availableCredits)
        // The channel is fixed at 1 for Razorpay, while rechargeWallet takes it from the caller.
        cParams.addProperty("channel", 1)
        cParams.addProperty("amount", amount)
        cParams.addProperty("unitsRecharged", unitsRecharged)
        cParams.addProperty(
            "gatewayCode",
            AppConstants.PaymentGateway.RAZORPAY.value
        )
        return cParams
    }

    fun updateProgress(startTime: Long, timeoutMs: Long) {
        val elapsed = System.currentTimeMillis() - startTime
        // For example, 45 000 ms out of 120 000 gives 0.375, which becomes 37. coerceIn keeps
        // overruns at 100.
        val per = ((elapsed.toFloat() / timeoutMs) * 100).toInt().coerceIn(0, 100)
        progress.postValue(per)
    }


    override fun onCleared() {
        super.onCleared()
        // Once disposed, the CompositeDisposable disposes anything added later, so no new Rx
        // request can deliver after this point.
        compositeDisposable.dispose()
        viewModelJob.cancel()
    }

    override fun onApiError(e: RetrofitException?, errorCode: Bundle?, message: String?) {
        // Error and network callbacks are handled only by the activity passed in at construction.
        base.onApiError(e, errorCode, message)
    }

    override fun onRetry(bundle: Bundle?, message: String?) {
        base.onRetry(bundle, message)
    }

    override fun onNetworkState(isConnected: Boolean) {
        base.onNetworkState(isConnected)
    }
}
