/*
 * Loads offline course and content lists from the data service on the IO scheduler and delivers
 * them to the view on the UI scheduler, touching the view in callbacks only while it is attached.
 * Every subscription joins the shared CompositeDisposable. Offline sync hands loaded items to
 * OfflineSyncHelper and gets the outcome through the SyncCallback methods. DRM license fetching
 * counts finished requests and notifies the view once the caller's total is reached.
 */
package offline.download

import app.constants.AppConstants
import app.constants.DateUtils2
import app.constants.OfflineSyncHelper
import app.content.ContentItem
import app.content.OfflineCourseItem
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.OfflinePlayer
import co.edvin.yaakj.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfflineDownloadPresenter<V : OfflineDownloadView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OfflineDownloadMvp<V>, OfflineSyncHelper.SyncCallback {

    /**
     * Set by loadOfflineContents; onSyncError reads it to show a fixed connection-failed message
     * instead of the generic API error handling.
     */
    private var offline: Boolean = false

    // Number of finished DRM license requests, successful or failed
    private var drmApiCount = 0

    override fun loadAllContents() {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.loadCourseItems()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ resList ->
                    if (isViewAttached) {
                        mvpView.hideLoading()
                        mvpView.showAllContents(resList as ArrayList<OfflineCourseItem>)
                    }
                }, {
                    // Failures only clear the loading indicator; no error is shown.
                    if (isViewAttached) {
                        mvpView.hideLoading()
                    }
                })
        )
    }

    override fun loadContentsForFolder(type: Int, name: String?) {
        mvpView.showLoading()
        val sub = dataManager.loadItemsByType(type)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            sub.subscribe({ resList ->
                if (isViewAttached) {
                    mvpView.hideLoading()
                    mvpView.showFolderContents(resList as ArrayList<ContentItem>, name)
                }
            }, { throwable ->
                if (isViewAttached) {
                    // Only RetrofitException failures reach handleError; other throwables just end
                    // the loading state.
                    mvpView.hideLoading()
                    (throwable as? RetrofitException)?.handleError()
                }
            })
        )
    }

    override fun loadFolderContents(id: String?) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.loadItemsByCourse(id)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ resList ->
                if (isViewAttached) {
                    mvpView.hideLoading()
                    mvpView.showContents(resList as ArrayList<ContentItem>)
                }
            }, { throwable ->
                if (isViewAttached) {
                    mvpView.hideLoading()
                    (throwable as? RetrofitException)?.handleError()
                }
            })
        )
    }

    override fun loadOfflineContents(offlineManager: OfflineManager?, offline: Boolean) {
        // Stored before the request starts so the later sync callback sees the mode this load was
        // made in.
        this.offline = offline
        mvpView.showLoading()
        compositeDisposable.add(dataManager.loadAllItems()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ contentList ->
                if (isViewAttached) {
                    mvpView.hideLoading()
                    // Passes this presenter as the callback; the outcome arrives in onSyncSuccess
                    // or onSyncError.
                    OfflineSyncHelper.performSync(dataManager, offlineManager, contentList, true, this)
                }
            }, {
                if (isViewAttached) {
                    mvpView.hideLoading()
                }
            })
        )
    }

    override fun onSyncSuccess(contentItemList: List<ContentItem>) {
        // The synced list is not used; the view only switches to its empty state.
        mvpView.showEmptyState()
    }

    override fun onSyncError(apiError: RetrofitException?) {
        if (offline) {
            mvpView.showMessage(ValmeraApplication.context.getString(R.string.network_connection_failed))
            return
        }
        handleApiError(apiError, null, null)
    }

    override fun removeContentById(id: String, courseId: String?) {
        dataManager.deleteCourse(id)
        // Reloads the course's contents so the view reflects the removal.
        loadFolderContents(courseId)
    }

    override fun removeItem(itemId: Int) {
        dataManager.deleteItem(itemId)
        // Refreshes the full course list after removing the item.
        loadAllContents()
    }

    override fun deleteContent(content: ContentItem) {
        // Records the item via countCompleted with its id, or an empty string when null, the
        // current UTC time in ISO-8601 form with milliseconds, and the NO tri-state value.
        dataManager.countCompleted(
            content.id.orEmpty(),
            DateUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            AppConstants.TriState.NO.value
        )
    }

    override fun fetchDRMLicenseURL(contentId: String?, urlDrmMpd: String?, count: Int) {
        // With a null or empty id or URL no request is made and drmApiCount is not incremented.
        if (!contentId.isNullOrEmpty() && !urlDrmMpd.isNullOrEmpty()) {
            compositeDisposable.add(dataManager.getJwSignedUrlByUrl(dataManager.userName, urlDrmMpd, contentId, true)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ data ->
                    if (data.drmUrls != null) {
                        // A license is only downloaded when the response carries both a license
                        // and a manifest URL; otherwise the success is not counted.
                        if (data.drmUrls?.licenseUrl != null && data.drmUrls?.manifestUrl != null) {
                            // Store the license in the background, then count it on the main thread
                            CoroutineScope(Dispatchers.IO).launch {
                                OfflinePlayer.downloadOfflineLicense(contentId, data.drmUrls?.manifestUrl, data.drmUrls?.licenseUrl, "")
                                withContext(Dispatchers.Main) {
                                    // Counting on the main dispatcher keeps increments from
                                    // parallel IO downloads on one thread.
                                    drmApiCount++
                                    println("drmAPICount: $drmApiCount")
                                    // count is the caller's total; with count 3, the third counted
                                    // completion triggers onDrmLicensesFetched, and since
                                    // drmApiCount is never reset here, completions accumulate
                                    // across calls.
                                    if (drmApiCount == count) {
                                        mvpView.onDrmLicensesFetched()
                                    }
                                }
                            }
                        }
                    }
                }, {
                   // A failed request counts as finished but the total is not checked here, so
                   // only a later counted success can fire onDrmLicensesFetched.
                   drmApiCount++
                })
            )
        }
    }
}
