/*
 * Loads the tab list for a TabsView through the data manager. The request runs on the io scheduler
 * and its result is handled on the ui scheduler. fetchTabs shows loading, then passes the tabs to
 * showTabs or routes the failure. onRetry replays it when the request id is API_FETCH_TABS. The
 * subscription is added to the shared CompositeDisposable.
 */
package app.di.batch

import android.os.Bundle
import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class TabsPresenterImpl<V : TabsView> : BasePresenter<V>, TabsPresenter<V> {
    companion object {
        /**
         * Passed to handleError and matched again in onRetry, so a retry reruns fetchTabs.
         */
        const val API_FETCH_TABS = "API_FETCH_TABS"
    }

    @Inject
    constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ) : super(dataManager, schedulerProvider, compositeDisposable)

    override fun onRetry(data: Bundle?, requestId: String?) {
        when (requestId) {
            API_FETCH_TABS -> fetchTabs()
        }
    }

    /**
     * Help follows connectivity: when offline this is false and both help layouts stay hidden.
     */
    override fun isHelpEnabled(): Boolean = isNetworkConnected()

    override fun fetchTabs() {
        // Called without an attachment check, unlike the two callbacks below.
        getView().showLoading()

        getCompositeDisposable().add(getDataManager().getCoursesTabList(getDataManager().getAccessToken())
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(object : Consumer<TabsListModel> {
                override fun accept(response: TabsListModel) {
                    // Drops the result once the view is gone, so hideLoading and showTabs never
                    // reach a detached view.
                    if (!isViewAttached()) return
                    getView().hideLoading()
                    getView().showTabs(response.tabsData.tabs)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    if (!isViewAttached()) return
                    getView().hideLoading()
                    var error: RetrofitException? = null
                    if (throwable is RetrofitException) error = throwable
                    // A 406 RetrofitException shows its message in the screen's error layout.
                    // Anything else goes to handleError with API_FETCH_TABS, and a throwable that
                    // isn't a RetrofitException is passed as null.
                    if (error != null && error.getCode() == 406)
                        getView().showError(error.getErrorMessage())
                    else handleError(error, null, API_FETCH_TABS)
                }
            }))
    }
}
