/*
 * Sends a store-tabs query and routes the answer to the attached StoreView: the tabs on success,
 * or an error state on failure. The error state carries the query in a bundle. retry reads the
 * query back from that bundle and calls selectTab again, so a first attempt and a retry build the
 * same request.
 */
package app.injection.membersinjection

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Loads the store's tabs for the store screen. The tab query is posted as a GraphQL body with the
 * access token among its variables; a failure shows the screen's error state, whose retry comes
 * back with the same bundle and tag.
 */
class StorePresenterImpl<V : StoreView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StorePresenter<V> {

    override fun selectTab(str: String?) {
        val body = JsonObject()
        // A null query is written as JSON null, not as an empty string.
        body.addProperty("query", str)
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getAccessToken())
        body.add("variables", variables)
        compositeDisposable.add(
            dataManager.fetchStoreTabs(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Results that arrive after the view detaches are dropped. A response without
                    // data reaches showTabs as null.
                    if (isViewAttached) mvpView.showTabs(it.data?.tabs)
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    val bundle = Bundle()
                    bundle.putString(PARAM_TAB_QUERY, str)
                    // Only a RetrofitException supplies a message; other errors pass null.
                    mvpView.showErrorState(bundle, API_STORE_TABS, (throwable as? RetrofitException)?.errorMessage)
                })
        )
    }

    /** The offline downloads are offered on the error screen when offline mode is on. */
    override fun isDownloadable(): Boolean = dataManager.isOfflineMode()

    override fun retry(bundle: Bundle?, tag: String?) {
        // Any other tag, or a null tag, is ignored.
        if (tag == API_STORE_TABS) selectTab(bundle?.getString(PARAM_TAB_QUERY))
    }

    companion object {
        const val API_STORE_TABS = "API_STORE_TABS"
        const val PARAM_TAB_QUERY = "TAB_QUERY"
    }
}
