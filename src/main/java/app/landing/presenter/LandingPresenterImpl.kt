/*
 * Fetches the current user's landing pages in the background and hands the result to an attached
 * LandingView on the main thread. loadLandingScreen shows the loading indicator, subscribes
 * through dataManager, and adds the subscription to the shared CompositeDisposable, so disposing
 * that cancels the request.
 */
package app.landing.presenter

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LandingPresenterImpl<V : LandingView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LandingPresenter<V> {

    override fun loadLandingScreen() {
        if (isViewAttached()) mvpView.showLoading()
        compositeDisposable.add(
            dataManager
                .getLandingPages(dataManager.userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // If the view detached in the meantime, nothing is touched, including the
                    // loading indicator.
                    if (!isViewAttached()) return@subscribe
                    // A response with null data shows nothing, but the loading indicator is
                    // hidden either way.
                    it.data?.let { landingScreenResponseModel ->
                        mvpView.showLandingScreen(landingScreenResponseModel)
                    }
                    mvpView.hideLoading()
                }, {
                    if (!isViewAttached()) return@subscribe
                    mvpView.hideLoading()
                    (it as? RetrofitException)?.let {
                        // A 406 status ends handling quietly after the loader is hidden, and no
                        // error is passed on.
                        if (it.statusCode == 406) return@subscribe
                    }
                    val extras = Bundle()
                    // Errors that are not a RetrofitException reach handleApiError as null, along
                    // with an empty extras bundle and this request tag.
                    handleApiError(
                        it as? RetrofitException,
                        extras,
                        "API_GET_NOTIFICATION_DATA"
                    )
                })
        )
    }
}
