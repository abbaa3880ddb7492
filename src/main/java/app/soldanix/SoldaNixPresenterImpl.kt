/*
 * Fetches and saves a batch's tab order settings through the data service, running each request on
 * the io scheduler and handling the outcome on the ui scheduler. Both methods show loading first.
 * On success or error, they do nothing further if the view has detached. Otherwise they hide
 * loading and either pass the result to the view or hand the error to handleApiError. Each
 * subscription is added to the CompositeDisposable given at construction.
 */
package app.soldanix

import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.JsonObject

class SoldaNixPresenterImpl<V : SoldaNixView> @Inject constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
        ):BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SoldaNixPresenter<V> {


    override fun loadSoldaNix(batchCode: String) {
        getMvpView().showLoading()
        compositeDisposable.add(
                dataManager.getSoldaNixOrder(dataManager.userName, batchCode)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe ({
                            // When the view is detached, the result is dropped and loading is not
                            // hidden.
                            if(!isViewAttached) return@subscribe
                                getMvpView().hideLoading()

                            getMvpView().showSoldaNix(it)

                        },{
                            if(!isViewAttached) return@subscribe
                            getMvpView().hideLoading()

                            // A throwable that is not a RetrofitException reaches handleApiError
                            // as null through the safe cast.
                            handleApiError(it as? RetrofitException, null, "API_GET_ONLINE_COURSES")
                        })
        )
    }

    override fun saveSoldaNix(jsonTabsObject: JsonObject, batchCode: String) {
        getMvpView().showLoading()
        compositeDisposable.add(
                dataManager.updateSoldaNix(dataManager.userName, jsonTabsObject, batchCode)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            if (!isViewAttached) return@subscribe
                            getMvpView().hideLoading()
                            // The view hears of the save only after the request succeeds; errors
                            // never reach onTabsSaved.
                            getMvpView().onTabsSaved()
                        }, {
                            if (!isViewAttached) return@subscribe
                            getMvpView().hideLoading()

                            handleApiError(it as? RetrofitException, null, "API_GET_ONLINE_COURSES")
                        })
        )
    }
}
