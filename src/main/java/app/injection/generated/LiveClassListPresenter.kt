/*
 * Drives the live class screen over RxJava. Each of its three server calls shows a progress
 * dialog, runs on the io scheduler, reports back on the ui scheduler only while the view is still
 * attached, and is held in the shared composite disposable. Listing loads keep a page cursor and a
 * has-more flag across calls, and keep the credits prompt, live card and agora flag from the last
 * response. A failed listing or delete call is packed into a Bundle under a tag, and onRetry
 * unpacks that tag and bundle to replay the same call.
 */
package app.injection.generated

import android.os.Bundle
import app.content.ContentItem
import app.data.DelegatingApiService
import app.payment.di.isYes
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import app.constants.AppConstants
import app.constants.ErrorLogger
import io.reactivex.Observable
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.JsonObject

class LiveClassListPresenter<V : LiveClassListView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    LiveClassPresenter<V> {
    private var loading: Boolean = false
    private var hasMore: Boolean = true
    /**
     * Paging cursor sent as the last argument of every listing call; it is separate from the
     * offset parameter of loadLiveClasses, which is forwarded unchanged, and it advances by
     * pageSize only after a full page.
     */
    private var offset: Int = 0
    private var pageSize: Int = 20
    private var agora: Boolean = false
    private var liveCard: BatchList.LiveCard? = null
    private var creditsExhaustedMessage: CreditsExhaustedMessage? = null

    override fun getCreditsExhaustedMessage(): CreditsExhaustedMessage? = creditsExhaustedMessage

    override fun fetchLiveClassInfo(reset: Boolean, courseId: Int?, batchId: Int?) {
        view.showProgressDialog()
        setLoading(true)
        if (reset) resetPagination()
        compositeDisposable.add(
            dataManager.getLiveVideos(dataManager.userName, courseId, batchId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached()) return@subscribe
                        // Info is passed on only when present; a null data model just closes the
                        // dialog.
                        view.dismissProgressDialog()
                        response.liveClassInfoDataModel?.let { view.showLiveClassInfo(it, reset) }
                    },
                    { throwable ->
                        if (!isViewAttached()) return@subscribe
                        view.dismissProgressDialog()
                        // A non-Retrofit error leaves ex null, so the 406 check passes but no
                        // message is shown; a 406 response is dropped silently.
                        val ex = throwable as? RetrofitException
                        if (ex?.code != 406) ex?.errorMessage?.let { view.showError(it) }
                    }
                )
        )
    }

    fun toDownloadItem(model: ContentBaseModel, courseId: Int): ContentItem {
        // When the duration text can't be parsed, the model's own millisecond value is used
        // instead.
        val duration = try {
            ErrorLogger.parseDurationMillis(model.duration)
        } catch (e: java.lang.Exception) {
            model.durationInMiliSecond
        }
        return ContentItem(
            model.id.toString(), model.name, model.description,
            model.status ?: -1, AppConstants.ContentType.VIDEO.value.toString(), model.url,
            courseId, model.vidKey, duration, model.courseName, model.expiryDate, 0, 0L, model.originalCourseId, model.subscriberId
        ).apply {
            host = model.host
            lastSeek = model.lastSeek
            videoCountAvailable = model.videoCountAvailable ?: -1
            videoDurationAvailable = model.videoDurationAvailable
            videoMaxDuration = model.videoMaxDuration
            videoMaxCount = model.videoMaxCount
            // Only a limit of exactly -1 gives 0 here; null or any other limit gives 1, so
            // videoMaxCount 5 gives 1 and -1 gives 0, and the duration flag below follows the same
            // rule with -1L.
            isCountRestricted = if (model.videoMaxCount != null && model.videoMaxCount == -1) 0 else 1
            isDurationRestricted = if (model.videoMaxDuration != null && model.videoMaxDuration == -1L) 0 else 1
            isEncrypted = model.securedDownloads
            numOfflineView = -1
            numOfflineDuration = -1L
            parentId = "-1"
            folderId = "-1"
            batchId = "-1"
            batchCode = "-1"
        }
    }

    /**
     * Request body for the generic delete route; a null isAgora goes out as JSON null through
     * Gson's addProperty.
     */
    fun buildAgoraParams(isAgora: Int?): JsonObject = JsonObject().apply {
        addProperty("isAgora", isAgora)
    }

    fun getLiveCard(): BatchList.LiveCard? = liveCard

    fun setAgora(agora: Boolean) {
        this.agora = agora
    }

    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Unknown tags are ignored. For the listing tag a missing bundle replays with clear true,
        // an empty search and -1 for id and type, while getInt without a default reads 0 when a
        // present bundle lacks the key.
        when (tag) {
            "PARAM_API_LIVE" -> loadLiveClasses(
                bundle?.getBoolean("PARAM_TO_CLEAR", true) ?: true,
                bundle?.getString("PARAM_SEARCH") ?: "",
                bundle?.getInt("PARAM_ID") ?: -1,
                bundle?.getInt("PARAM_TYPE") ?: -1
            )

            "PARAM_API_LIVE_DELETE" -> bundle?.let {
                // The delete replay needs a bundle; without one nothing is resent.
                deleteLiveClass(
                    it.getInt("PARAM_ID"),
                    it.getInt("PARAM_IS_AGORA", -1),
                    it.getInt("PARAM_IS_NEW_SERVICE", -1),
                    it.getInt("PARAM_SESSION_ID", -1)
                )
            }
        }
    }

    override fun loadLiveClasses(clearList: Boolean, channelName: String, offset: Int, channelType: Int) {
        view.showProgressDialog()
        setLoading(true)
        // Resetting before the request is built means a cleared load always asks for the first
        // page, with the cursor at 0.
        if (clearList) resetPagination()
        val courseEntityId = AppConstants.ScopeLevel.MULTIPLE_COURSE.value
        // Branch order matters: course-level channels use getRecordings only when the organization
        // flag is yes, other course-level channels use the live class recordings call, and every
        // other channel type uses the plain listing.
        val request = when {
            channelType == courseEntityId && isYes(getOrganizationDetails()?.mmServiceEnabledOnCourses) -> {
                dataManager.getRecordings(
                    dataManager.userName,
                    AppConstants.EntityKind.COURSE.value,
                    offset,
                    channelName,
                    pageSize,
                    this.offset
                )
            }

            channelType == courseEntityId -> {
                dataManager.getLiveClassRecordings(
                    dataManager.userName,
                    channelType,
                    offset,
                    channelName,
                    pageSize,
                    this.offset
                )
            }

            else -> {
                dataManager.getLiveClassListing(
                    dataManager.userName,
                    channelType,
                    offset,
                    channelName,
                    pageSize,
                    this.offset
                )
            }
        }
        compositeDisposable.add(
            request
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached()) return@subscribe
                        // A short page ends paging. With pageSize 20, a page of 20 items moves the
                        // cursor from 0 to 20 and keeps hasMore, while a page of 7 items clears
                        // hasMore and leaves the cursor where it was.
                        if (response.data!!.list!!.size < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            this.offset += pageSize
                        }
                        view.dismissProgressDialog()
                        // A missing data block or an isAgora other than 1 turns the flag off.
                        setAgora(response.data?.isAgora == 1)
                        response.data?.let {
                            creditsExhaustedMessage = it.rechargePrompt
                            liveCard = it.liveCard
                            view.showLiveClassList(it, clearList)
                        }
                    },
                    { throwable ->
                        if (!isViewAttached()) return@subscribe
                        view.dismissProgressDialog()
                        val ex = throwable as? RetrofitException
                        if (ex?.code != 406) {
                            ex?.errorMessage?.let { view.showError(it) }
                            // The original arguments, including the caller's offset under
                            // PARAM_ID, are stored so onRetry can replay this exact load.
                            retryOnFailure(ex, Bundle().apply {
                                putBoolean("PARAM_TO_CLEAR", clearList)
                                putString("PARAM_SEARCH", channelName)
                                putInt("PARAM_ID", offset)
                                putInt("PARAM_TYPE", channelType)
                            }, "PARAM_API_LIVE")
                        }
                    }
                )
        )
    }

    override fun isHasMore(): Boolean = hasMore

    override fun isLoading(): Boolean = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun deleteLiveClass(liveId: Int, isAgora: Int?, isNewService: Int, liveSessionId: Int) {
        view.showProgressDialog()
        // The route is chosen in order: a new-service session is deleted by session id first, even
        // when isAgora also matches; next the Agora route deletes by live id; otherwise the
        // generic route sends the isAgora JSON body.
        val request: Observable<BaseResponseModel> = when {
            isNewService == AppConstants.TriState.YES.value -> dataManager.deleteSessionVideo(
                dataManager.userName, liveSessionId
            )

            isAgora == AppConstants.LiveClassProvider.AGORA.liveClassType -> dataManager.deleteLiveClass(
                dataManager.userName, liveId
            )

            else -> dataManager.deleteLiveVideoById(dataManager.userName, liveId, buildAgoraParams(isAgora))
        }
        compositeDisposable.add(
            request
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached()) return@subscribe
                        view.dismissProgressDialog()
                        view.onLiveClassDeleted()
                    },
                    { throwable ->
                        if (!isViewAttached()) return@subscribe
                        view.dismissProgressDialog()
                        val ex = throwable as? RetrofitException
                        // Unlike listing, delete failures show no message; a null isAgora is
                        // stored as -1 here, so a replay passes -1 rather than null.
                        if (ex?.code != 406) {
                            retryOnFailure(ex, Bundle().apply {
                                putInt("PARAM_ID", liveId)
                                putInt("PARAM_IS_AGORA", isAgora ?: -1)
                                putInt("PARAM_IS_NEW_SERVICE", isNewService)
                                putInt("PARAM_SESSION_ID", liveSessionId)
                            }, "PARAM_API_LIVE_DELETE")
                        }
                    }
                )
        )
    }

    override fun cancelDownload(id: String) {
        dataManager.deleteCourse(id)
    }

    override fun getDownloadStatus(id: String): Int = dataManager.countByCourse(id)

    override fun addToDownloads(model: ContentBaseModel, courseId: Int) {
        dataManager.insertItem(toDownloadItem(model, courseId))
    }

    /**
     * Shows nothing until a listing response has supplied a prompt; each later listing that
     * carries data replaces it, possibly with null.
     */
    override fun showCreditsExhaustedMessage() {
        creditsExhaustedMessage?.let { view.showCreditsExhaustedDialog(it) }
    }

    companion object
}
