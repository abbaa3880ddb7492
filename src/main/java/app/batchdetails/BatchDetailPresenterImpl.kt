/*
 * Loads a batch's tab settings, overview and resource status for the attached view. Each request
 * runs on the io scheduler, is delivered on the ui scheduler and is added to the shared
 * CompositeDisposable, with showLoading and hideLoading around it. On failure, the load's
 * arguments go into a Bundle with a tag and are passed to handleError with the error. onRetry
 * matches that tag and calls the same load again with the bundled values. isResourcesEnabled reads
 * the organization details instead of the network.
 */
package app.batchdetails

import android.os.Bundle
import app.data.DelegatingApiService
import app.payment.di.isYes
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class BatchDetailPresenterImpl<V : BatchDetailView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
        dataManager,
        schedulerProvider,
        compositeDisposable
    ), BatchDetailPresenter<V> {
    /**
     * The three tag checks are separate ifs, but the tags differ, so at most one load runs. A
     * missing bundle or key means no call is made.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag.equals("API_TAB_SETTINGS")) {
            val batchCode = bundle?.getString("PARAM_BATCH_CODE")
            batchCode?.let {
                loadTabSettings(batchCode)
            }
        }
        if (tag.equals("API_BATCH_DETAIL") && bundle != null && bundle.containsKey(
                "PARAM_BATCH_CODE"
            )
        ) {
            val batchCode = bundle.getString("PARAM_BATCH_CODE")
            batchCode?.let {
                loadBatchDetail(batchCode)
            }
        }
        if (tag.equals("API_RESOURCE_STATUS") && bundle != null) {
            var batchCode: String? = null
            var youtubeKey: String? = null
            // Both keys must be present. If either is missing, both values stay null and the
            // resource status request is not repeated.
            if (bundle.containsKey("PARAM_BATCH_CODE") && bundle.containsKey("PARAM_YOUTUBE_KEY")) {
                batchCode = bundle.getString("PARAM_BATCH_CODE")
                youtubeKey = bundle.getString("PARAM_YOUTUBE_KEY")
            }
            batchCode?.let {
                youtubeKey?.let {
                    loadResourceStatus(
                        youtubeKey, batchCode
                    )
                }
            }
        }
    }

    override fun isResourcesEnabled(): Boolean {
       // Returns false when no organization details are available; otherwise the resources-feature
       // flag decides through isYes().
       val details = getOrganizationDetails()
       return details != null && details.isResourcesFeature.isYes()
    }


    override fun loadTabSettings(batchCode: String) {
        getMvpView().showLoading()
        // Both callbacks return early when the view has detached, so the result is dropped and
        // hideLoading is skipped.
        getCompositeDisposable().add(getDataManager().getSoldaNixOrder(getDataManager().getUserName(), batchCode)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ soldaNixOrderSettings ->
                if (!isViewAttached()) return@subscribe
                getMvpView().hideLoading()
                // A null settings object only hides the loader and shows nothing.
                soldaNixOrderSettings?.let {
                    getMvpView().showTabSettings(it)
                }
            }, { throwable ->
                if (!isViewAttached()) return@subscribe
                getMvpView().hideLoading()
                // The batch code is stored under the key onRetry reads for API_TAB_SETTINGS. An
                // error that is not a RetrofitException reaches handleError as null.
                val bundle = Bundle()
                bundle.putString(
                    "PARAM_BATCH_CODE", batchCode
                )
                handleError(
                    throwable as? RetrofitException,
                    bundle,
                    "API_TAB_SETTINGS"
                )
            }))
    }

    override fun loadBatchDetail(batchCode: String) {
        getMvpView().showLoading()
        // A stored max-retries of -1 is sent as null and any other value as is, e.g. 3 stays 3.
        getCompositeDisposable().add(
            getDataManager().getBatchOverviewStudent(
                getDataManager().getUserName(),
                batchCode,
                if (getDataManager().getMaxRetries() == -1) null else getDataManager().getMaxRetries()
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ batchListModel ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    // With null data the loader is hidden and no detail is shown.
                    if (batchListModel.data != null)
                        batchListModel.data?.let {
                            getMvpView().showBatchDetail(it)
                        }

                }, { throwable ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    val e = throwable as? RetrofitException
                    val bundle = Bundle()
                    bundle.putString(
                        "PARAM_BATCH_CODE", batchCode
                    )
                    handleError(e, bundle, "API_BATCH_DETAIL")
                })
        )
    }

    override fun loadResourceStatus(
        youtubeVideoId: String,
        batchCode: String,
    ) {
        getMvpView().showLoading()

        getCompositeDisposable().add(
            getDataManager().getResourceStatusBatch(
                getDataManager().getUserName(),
                youtubeVideoId,
                batchCode
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ x ->
                    getMvpView().hideLoading()
                    // The response's youtubeKey is overwritten with the requested video id before
                    // it reaches the view. A null response shows nothing.
                    x?.apply {
                        youtubeKey = youtubeVideoId
                    }?.let {
                        getMvpView()
                            .showResourceStatus(it)
                    }
                }, { e ->
                    getMvpView().hideLoading()

                    val ex = e as? RetrofitException
                    val bundle = Bundle()
                    bundle.putString(
                        "PARAM_BATCH_CODE", batchCode
                    )
                    // Both batch code and video id are stored, because onRetry needs both keys to
                    // repeat this call.
                    bundle.putString(
                        "PARAM_YOUTUBE_KEY", youtubeVideoId
                    )
                    handleError(ex, bundle, "API_RESOURCE_STATUS")

                })
        )
    }

    companion object {
    }
}
