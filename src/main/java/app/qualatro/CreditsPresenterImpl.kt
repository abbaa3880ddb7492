/*
 * Loads the user's credit history in pages of 20 and redeems coins for SMS, driving a CreditsView
 * through BasePresenter's data manager, schedulers and disposables. Each request runs on the io
 * scheduler and delivers on the ui scheduler. Every callback returns early once the view has
 * detached. offset moves forward only after a full page arrives. Failures that are
 * RetrofitExceptions go to handleError with a status key, which onRetry maps back to the matching
 * call.
 */
package app.qualatro

import android.os.Bundle
import app.constants.DateUtils3
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import javax.inject.Inject

class CreditsPresenterImpl<V : CreditsView> @Inject constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CreditsPresenter<V> {

    private var loading = false
    /**
     * Remembers the last coin amount requested so onRetry can repeat the same redemption.
     */
    private var smsCoins = 0


    companion object

    /**
     * Offset of the next page to request. It moves forward only after a full page and is set back
     * to zero by resetOffset.
     */
    private var offset = 0
    private val limit = 20

    /**
     * Becomes false once a page comes back shorter than limit.
     */
    private var canLoadMore = true
    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

    fun buildRedeemRequest(coins: Int): JsonObject = JsonObject().apply {
        addProperty("coins", coins)
    }

    /**
     * These status strings match the keys given to handleError below. Any other status does
     * nothing.
     */
    override fun onRetry(bundle: Bundle?, status: String?) {
        if (status == "API_CREDIT_HISTORY")
            loadCreditHistory()
        if (status == "API_REDEEM_SMS_THROUGH_COINS")
            redeemSmsThroughCoins(smsCoins)
    }

    override fun canLoadMore(): Boolean {
        return canLoadMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean){
        this.loading=loading
    }

    override fun resetOffset() {
        offset = 0
    }

    override fun formatDate(timeString: String): String {
        // Parses a timestamp with milliseconds and a literal Z into DateUtils3.dateFormat. A null
        // result becomes an empty string.
        return DateUtils3.getFormattedDate(timeString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.dateFormat) ?: ""
    }

    override fun loadCreditHistory() {
        // Without a connection no request is made, and the view shows the no-internet error
        // instead.
        if (getView().isNetworkConnected()) {
            getView().showLoading()
            loading = true
            getCompositeDisposable().add(getDataManager().getCredits(getDataManager().getUserName(), limit, offset)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if (!isViewAttached()) {
                            return@subscribe
                        }
                        // A missing credit or history counts as an empty page. A page shorter than
                        // limit stops paging, while a full page moves offset on, for example from
                        // 0 to 20 after 20 rows.
                        val pageSize = it.credit?.creditsHistory?.size ?: 0
                        if (pageSize < limit) {
                            setCanLoadMore(false)
                        } else {
                            setCanLoadMore(true)
                            offset += limit
                        }
                        getView().hideLoading()
                        getView().showCredits(it.credit?.totalCredits,
                                it.credit?.creditsHistory
                        )
                        // -1 is passed when coinsPerStep is absent.
                        getView().showSmsRatio(it.credit?.coinsPerStep ?: -1, it.credit?.smsCoinsRatio)
                    }, {
                        if (!isViewAttached()) {
                            return@subscribe
                        }
                        getView().hideLoading()
                        // Only RetrofitException errors reach handleError. Other errors just hide
                        // the loading indicator.
                        if (it is RetrofitException)
                            handleError(it, null, "API_CREDIT_HISTORY")

                    }))
        } else {
            getView().onError(R.string.no_internet_error)
        }
    }

    override fun redeemSmsThroughCoins(coins: Int) {
        if(getView().isNetworkConnected()){
            getView().showLoading()
            loading = true
            // Stored before the request so a retry resends the same amount.
            this.smsCoins = coins
            getCompositeDisposable().add(
                    getDataManager().postSmsRecharge(getDataManager().getUserName(), buildRedeemRequest(coins))
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe({
                                if(!isViewAttached())
                                    return@subscribe
                                // On success only the loading indicator is hidden, and the
                                // response body is not used.
                                getView().hideLoading()
                            }, {
                                if(!isViewAttached()) {
                                    return@subscribe
                                }
                                getView().hideLoading()
                                if(it is RetrofitException)
                                    handleError(it, null, "API_REDEEM_SMS_THROUGH_COINS")
                            })
            )
        }else{
            getView().onError(R.string.no_internet_error)
        }
    }


}
