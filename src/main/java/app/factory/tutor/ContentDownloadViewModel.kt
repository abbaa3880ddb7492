/*
 * Backs an offline-download screen by combining stored items, active DownloadManager downloads and
 * queued downloads into one JSON array posted to downloads. Progress pushed over the app's socket
 * event bus is relayed into progressLiveData, and a token refresh stores the new values and posts
 * an access-token JSON string to urlLiveData. Each Rx call runs on the io scheduler, delivers on
 * the ui scheduler and is added to compositeDisposable. The BaseContract methods all forward to
 * baseView, which also supplies the application holding the download manager, offline manager and
 * socket bus.
 */
package app.factory.tutor

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.offline.DownloadManager
import app.constants.AppConstants
import app.data.DelegatingApiService
import app.payment.di.toDownloadMap
import app.payment.di.toOfflineItem
import app.payment.di.toQueuedDownloadMap
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.chatV2.events.BaseSocketEvent
import co.valmera.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.common.offline.manager.OfflineManager
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.SupervisorJob
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.Queue
import javax.inject.Inject

class ContentDownloadViewModel @Inject constructor(
    val dataManager: DelegatingApiService, private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider, private val baseView: BaseActivity2
) : ViewModel(), BaseContract {

    /**
     * The application must be a ValmeraApplication, or this cast throws a ClassCastException on
     * construction.
     */
    private val downloadManager: DownloadManager = (baseView.getApplication() as ValmeraApplication).downloadManager
    private val downloadTracker: OfflineManager = (baseView.getApplication() as ValmeraApplication).offlineManager

    /**
     * A supervisor job means a failing child coroutine does not cancel the others in this
     * Main-dispatcher scope.
     */
    private var supervisorJob = SupervisorJob()
    private var scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    private var loading = false

    private val _url: MutableLiveData<String> = MutableLiveData()
    val urlLiveData: LiveData<String> = _url

    /**
     * Filled only by the socket subscription in init, with the response of each offline download
     * progress event.
     */
    private val _progress: MutableLiveData<JsonObject> = MutableLiveData()
    val progressLiveData: LiveData<JsonObject> = _progress

    private val _downloads: MutableLiveData<JsonArray> = MutableLiveData()
    val downloads: LiveData<JsonArray> = _downloads

    /**
     * Returns whatever count the data layer holds for this id; the count is not interpreted here.
     */
    fun getDownloadState(contentId: String): Int {
        return dataManager.countByCourse(contentId)
    }

    fun deleteDownload(contentId: String) {
        dataManager.deleteCourse(contentId)
    }

    /**
     * Fire-and-forget: both the success and the error handler are empty, so a failed report is
     * dropped silently.
     */
    fun reportContentView(courseId: Int, contentId: Int, contentType: Int) {
        val body = JsonObject()
        body.addProperty("courseId", courseId)
        body.addProperty("contentId", contentId)
        body.addProperty("deviceName", Build.MODEL)
        body.addProperty("contentType", contentType)
        compositeDisposable.add(
            dataManager.postOfflineActivity(dataManager.getUserName(), body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { },
                    {})
        )
    }

    /**
     * A null URL gives an empty string; a URL without the placeholder comes back unchanged. For
     * "a/{hash}/b" every "{hash}" is replaced by getUserName(), and a null user name throws here
     * because of the non-null assertion.
     */
    fun replaceHashPlaceholder(hlsUrl: String?): String {
        hlsUrl?.let {
            if (it.contains("{hash}")) {
                val accessHashToken: String? = dataManager.getUserName()
                return it.replace("{hash}", accessHashToken!!)
            }
            return it
        }
        return ""
    }

    /**
     * On success the returned token and expiry are written to the data layer before the
     * access-token JSON is posted; any failure is handed to baseView as a session expiry.
     */
    fun refreshAuthToken() {
        compositeDisposable.add(
            dataManager.refreshAccessToken(buildRefreshTokenJson())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        dataManager.setSessionDeviceId(it.authToken.token)
                        dataManager.setSelectedOrgId(it.authToken.tokenExpiryTime)
                        _url.postValue(buildAccessTokenJson())
                    }, {
                        handleSessionExpiry(true)
                    })
        )
    }

    private fun buildRefreshTokenJson(): JsonObject {
        val body = JsonObject()
        body.addProperty("refreshToken", dataManager.getRefreshToken())
        body.addProperty("orgId", baseView.getOrgId())
        return body
    }

    /**
     * Wraps the fields in an outer object, giving
     * {"progress":{"url":…,"state":…,"progress":…,"id":…}}, with progress stored as a double.
     */
    private fun buildProgressJson(id: Int, url: String, state: Int, progress: Int): JsonObject {
        val parent = JsonObject()
        val body = JsonObject()
        body.addProperty("url", url)
        body.addProperty("state", state)
        body.addProperty("progress", progress.toDouble())
        body.addProperty("id", id)
        parent.add("progress", body)
        return parent
    }

    /**
     * Every stored item becomes an entry marked FILE_ALREADY_DOWNLOADED at 100% progress; active
     * and queued downloads are then appended. If the query fails, the list still posts with just
     * the active and queued entries, so observers always get a value.
     */
    fun loadCourseContents(courseId: String) {
        var downloadsList = JsonArray()
        compositeDisposable.add(dataManager.loadItemsByCourseAndType(courseId, 3)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe ({ contentItems ->
                for (contentItem in contentItems) {
                    val body = JsonObject()
                    body.addProperty("id", contentItem.getId())
                    body.addProperty("url", contentItem.getPath())
                    body.addProperty("state", AppConstants.DownloadState.FILE_ALREADY_DOWNLOADED.state)
                    body.addProperty("contentType", contentItem.getType())
                    body.addProperty("progress", 100.0)
                    downloadsList.add(body)
                }
                downloadsList = appendDownloadStates(downloadsList, downloadTracker.queue)
                _downloads.postValue(downloadsList)
            }, {
                downloadsList = appendDownloadStates(downloadsList, downloadTracker.queue)
                _downloads.postValue(downloadsList)
            }))
    }

    /**
     * Mutates the passed array in place and returns that same array: active downloads are added
     * first, then one entry per queued item in queue iteration order.
     */
    fun appendDownloadStates(downloads: JsonArray, downloadQueue: Queue<Triple<String, Uri, String>>): JsonArray {
        for (download in downloadManager.currentDownloads)
            downloads.add(
                download.toDownloadMap()
            )

        for (download in downloadQueue)
            downloads.add(download.toQueuedDownloadMap())
        return downloads
    }

    /**
     * Yields a one-field object such as {"accessToken":"…"} using getUserName().
     */
    fun buildAccessTokenJson(): String {
        val requestParams = JsonObject()
        requestParams.addProperty("accessToken", dataManager.getUserName())
        return requestParams.toString()
    }

    /**
     * Without assessmentTestUrl the converted item is stored as is; with it, the path is replaced,
     * the type becomes DOCUMENT and the two PDF flags are copied from the content model before
     * insertion.
     */
    fun downloadContent(contentBaseModel: ContentBaseModel, assessmentTestUrl: String? = null) {
        val storageLocation = contentBaseModel.toOfflineItem()
        assessmentTestUrl?.let {
            storageLocation.setPath(it)
            storageLocation.setType(AppConstants.ContentType.DOCUMENT.value.toString())
            storageLocation.setAllowOutsideAppPdfDownload(contentBaseModel.isAllowOutSideAppPdfDownload)
            storageLocation.setPdfEncrypted(contentBaseModel.isPDFEncrypted)
        }
        dataManager.insertItem(storageLocation)
    }

    /**
     * This and the other BaseContract overrides below add no logic of their own and pass straight
     * through to baseView.
     */
    override fun handleError(exception: RetrofitException?, bundle: Bundle?, screenName: String?) {
        baseView.handleError(exception, bundle, screenName)
    }

    override fun isOnline(): Boolean {
        return baseView.isOnline()
    }

    override fun onRetry(bundle: Bundle?, screenName: String?) {
        baseView.onRetry(bundle, screenName)
    }

    override fun showLoading(b: Boolean) {
        baseView.showLoading(b)
    }

    override fun handleSessionExpiry(b: Boolean) {
        baseView.handleSessionExpiry(b)
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return baseView.getOrganizationDetails()
    }

    override fun getCurrentUser(): UserBaseModel? {
        return baseView.getCurrentUser()
    }

    override fun isUserLoggedIn(): Boolean {
        return baseView.isUserLoggedIn()
    }

    companion object {}

    /**
     * The subscription both receives and handles events on the io scheduler, so progress is
     * delivered with postValue; events of other types are ignored and stream errors are only
     * printed.
     */
    init {
        compositeDisposable.add((baseView.getApplication() as ValmeraApplication).socketEventRxBus.toObservable()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribe({ baseSocketEvent: BaseSocketEvent? ->
                if (baseSocketEvent is OfflineDownloadProgressSocketEvent)
                    _progress.postValue(baseSocketEvent.response)
            }) { obj: Throwable -> obj.printStackTrace() })
    }
}
