/*
 * Loads course content one page at a time and keeps the paging state in offset, pageLimit,
 * hasMore, loading and searchKey, which setSegmentRange, onRetry and the getters all share. It
 * also builds offline download records for the data manager, submits course purchases, and posts
 * progress and course events for the current user. Each network call runs on the io scheduler,
 * delivers on the ui scheduler and is added to the composite disposable. When a call fails, the
 * error callback packs its arguments into a Bundle under a string tag and passes them to an error
 * handler. onRetry(args, tag) unpacks that Bundle by the same tag and issues the call again.
 */
package app.presenter.di

import android.os.Build
import android.os.Bundle
import app.analytics.EventParams
import app.constants.AppConstants
import app.constants.ErrorLogger
import app.content.ContentItem
import app.data.DelegatingApiService
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The three constructor dependencies go straight to BasePresenter, which supplies getDataManager,
 * getSchedulerProvider, getCompositeDisposable, getView and the view-attachment check used below.
 */
class ContentPresenterImpl<V : ContentView2> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),ContentPresenter<V> {

    /**
     * Start index of the next page sent to getCourseContent. It grows by pageLimit after each full
     * page and returns to 0 only through onRetry(). For example, it reads 40 after two full pages.
     */
    var offset = 0
    /**
     * Sent as the search argument on every content request. Setting it does not reset offset by
     * itself.
     */
    private var searchKey: String? = null
    private var selectedId: String? = null
    /**
     * True while a content request is in flight, and reported through isOfflineAvailable.
     */
    private var loading: Boolean = false
    /**
     * Page size passed to getCourseContent, and also the threshold that decides whether another
     * page exists.
     */
    val pageLimit = 20

    /**
     * Starts true so that the first page is treated as available, and is recomputed from each
     * successful page.
     */
    private var hasMore: Boolean = true

    fun isHasMore(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Returns hasMore, not the loading flag, while isOfflineAvailable returns the loading flag.
     */
    override fun isLoading(): Boolean = hasMore

    override fun isOfflineAvailable(): Boolean = loading

    override fun getSearchQuery(): String? = searchKey

   override fun setSearchQuery(query: String?) {
        searchKey = query
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Only rewinds paging to the first page; it issues no request.
     */
    override fun onRetry() {
        offset = 0
    }
   /**
    * Passes the given folderId unchanged to deleteCourse, without touching the view or any paging
    * state.
    */
   fun deleteCourseItem(folderId: String) {
        getDataManager().deleteCourse(folderId)
    }

    /**
     * Maps the server model to a ContentItem through the constructor's positional arguments. A
     * null status becomes -1. The duration goes through ErrorLogger.parseDurationMillis, and if
     * that throws any exception the value falls back to durationInMiliSecond. The item starts as
     * VIDEO.
     */
    fun buildContentItem(contentBaseModel: ContentBaseModel, courseId: Int, folderId: String?): ContentItem {
        return ContentItem(
           contentBaseModel.id.toString(),
            contentBaseModel.name,
            contentBaseModel.description,
            contentBaseModel.status ?: -1,
             AppConstants.ContentType.VIDEO.value.toString(), contentBaseModel.url, courseId,
            contentBaseModel.vidKey, try { ErrorLogger.parseDurationMillis(contentBaseModel.duration) } catch (e: Exception) { contentBaseModel.durationInMiliSecond },
            contentBaseModel.courseName, contentBaseModel.expiryDate,
            0, 0L, contentBaseModel.originalCourseId, contentBaseModel.subscriberId
        ).apply {
            setHost(contentBaseModel.host)
            setLastSeek(contentBaseModel.lastSeek)
            // -1 stands in when the server gives no count.
            setVideoCountAvailable(contentBaseModel.videoCountAvailable ?: -1)
            setVideoDurationAvailable(contentBaseModel.videoDurationAvailable)
            setVideoMaxDuration(contentBaseModel.videoMaxDuration)
            setVideoMaxCount(contentBaseModel.videoMaxCount)
            // 0 when the maximum is -1 (no limit), otherwise 1
            setIsCountRestricted(if (contentBaseModel.videoMaxCount != null && contentBaseModel.videoMaxCount == -1) 0 else 1)
            // Same rule as the count: only an explicit -1L clears the limit, and a null maximum
            // counts as limited.
            setIsDurationRestricted(if (contentBaseModel.videoMaxDuration != null && contentBaseModel.videoMaxDuration == -1L) 0 else 1)

            setIsEncrypted(contentBaseModel.securedDownloads)
            // -1 and "-1" mark download fields that have not been filled yet.
            setNumOfflineView(-1)
            setNumOfflineDuration(-1L)
            setSectionId("-1")
            setFolderId("-1")
            setBatchId("-1")
            setBatchCode("-1")

            // A folder id turns the item into a document, overriding the VIDEO type set above.
            if (null != folderId) {
                // The folder id doubles as the file name, while setFolderId above still holds
                // "-1".
                setFileName(folderId)
                setType(AppConstants.ContentType.DOCUMENT.value.toString())
                // The outside-app PDF flag is copied only for document items, so video items never
                // have it set here.
                setIsPdfOutside(contentBaseModel.isAllowOutSideAppPdfDownload())
            }
        }
    }

    /**
     * Builds the record and passes it to insertItem. The presenter does not observe the outcome or
     * update the view.
     */
    override fun downloadContentOffline(contentBaseModel: ContentBaseModel, courseId: Int, folderId: String?) {
        getDataManager().insertItem(buildContentItem(contentBaseModel, courseId, folderId))
    }

    override fun setSelectedId(selectedId: String) {
        this.selectedId = selectedId
    }

    override fun getPositionOf(id: String): Int {
       // Returns the count for the course id, which serves as the position.
       return  getDataManager().countByCourse(id)
    }
    /**
     * Builds the request body that purchaseCourse sends to subscribeCart. For example, ("o1",
     * "t1", 500, "S") produces
     * {"orderId":"o1","paymentTransactionId":"t1","totalAmount":500,"state":"S","isCouponApplied":0}.
     */
    fun buildPurchaseParams(
        orderId: String,
        transactionId: String,
        amount: Long,
        state: String
    ): JsonObject {
        return JsonObject().apply {
            addProperty("orderId", orderId)
            addProperty("paymentTransactionId", transactionId)
            addProperty("totalAmount", amount)
            addProperty("state", state)
            // The coupon flag is always sent as 0.
            addProperty("isCouponApplied",0)
        }
    }

    /**
     * Dispatches on the tag that a failed call stored. A null tag or any unrecognised tag does
     * nothing.
     */
    override fun onRetry(args: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_CONTENT" -> {
                // A null bundle throws here, unlike the other branches, which skip a null bundle.
                args!!.run {
                    // Bundle.getInt returns 0 when a key is missing, so a bundle without a folder
                    // id requests folder 0. That differs from -1, which setSegmentRange turns into
                    // null.
                    val folderId = getInt("PARAM_FOLDER_ID")
                    // containsKey keeps an absent course id as null rather than 0, which mirrors
                    // how the error path in setSegmentRange only writes the keys it has.
                    val courseId = if (containsKey("PARAM_COURSE_ID")) getInt("PARAM_COURSE_ID") else null
                   val isFreeContent = if (containsKey("PARAM_IS_FREE_CONTENT")) getInt("PARAM_IS_FREE_CONTENT") else null
                    setSegmentRange(folderId, courseId,isFreeContent)
                }
            }
            "API_PURCHASE_COURSE" -> {
                // Inside run the Bundle is the receiver, so each getString and getLong call reads
                // from args.
                args?.run {
                    // Missing string entries fall back to empty strings, and a missing amount
                    // reads as 0.
                    purchaseCourse(getString("PARAM_ORDER_ID", ""), getString("PARAM_TRANSACTION_ID", ""),
                        getLong("PARAM_AMOUNT"),
                        getBoolean("PARAM_SET_DEF"), getString("PARAM_SELECTED_STATE_NAME", ""),
                        getString("PARAM_SELECTED_STATE_KEY"))
                }
            }
            "API_POST_COURSE_EVENT" ->{
                args?.run {
                    // Builds the parameters only; nothing is sent from this branch.
                    buildCourseEventParams(getInt("PARAM_COURSE_ID"),getInt("PARAM_FOLDER_ID"),
                        getInt("PARAM_CONTENT_TYPE"))
                }
            }
        }
    }

    fun buildCourseEventParams(courseId: Int, folderId: Int, contentType: Int): JsonObject{
        return JsonObject().apply {
            // The arguments are placed crosswise: courseId goes under folderId and folderId under
            // contentId. updateDownloadProgress passes folderId and contentId in that order to
            // match.
            addProperty("folderId",courseId)
            addProperty("contentId",folderId)
            addProperty("contentType",contentType)
        }
    }

    /**
     * Shows loading, then submits the purchase for the stored user name. On success it hides the
     * loading and progress indicators. On failure it hides loading and stores the purchase
     * arguments for a retry.
     */
    fun purchaseCourse(
        orderId: String, razorpayTransactionId: String, amount: Long,
        setDef: Boolean, selectedState: String, selectedStateKey: String?
    ) {
        getView().showLoading()
        // Only the order id, transaction id, amount and state name go into the body. setDef and
        // selectedStateKey are used after a successful response.
        getCompositeDisposable().add(getDataManager().subscribeCart(getDataManager().getUserName(),buildPurchaseParams(orderId, razorpayTransactionId, amount, selectedState))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(acceptPurchaseResponse@{
                    // Callbacks that arrive after the view detaches are dropped, so no view method
                    // runs against a detached view.
                    if (!isViewAttached()) {
                        return@acceptPurchaseResponse
                    }

                    getView().hideLoading()
                    // Credentials are saved only when the caller asked to store the selected state
                    // as the default.
                    if (setDef) {
                        getDataManager().updateCredentials(selectedStateKey, selectedState)
                    }
                    // hideProgress runs in addition to hideLoading, and only after the optional
                    // credentials update.
                    getView().hideProgress()

                }, acceptPurchaseError@{
                    if (!isViewAttached()) {
                        return@acceptPurchaseError
                    }
                    // Loading is hidden before the error is handled, so the indicator does not
                    // stay visible while the error is reported.
                    getView().hideLoading()
                    // The keys match the ones retryRequest reads under "API_PURCHASE_COURSE", so a
                    // retry replays the same purchase.
                    val args = Bundle().apply {
                        putString("PARAM_ORDER_ID", orderId)
                        putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
                        putLong("PARAM_AMOUNT", amount)
                        putBoolean("PARAM_SET_DEF", setDef)
                        putString("PARAM_SELECTED_STATE_NAME", selectedState)
                        putString("PARAM_SELECTED_STATE_KEY", selectedStateKey)
                    }
                    // The safe cast passes null for any error that is not a RetrofitException, and
                    // the handler still receives the retry bundle and tag.
                    handleError(it as? RetrofitException, args, "API_PURCHASE_COURSE")
                }))
    }

    /**
     * Reports offline activity for the current user and includes the device model from Build.MODEL
     * as deviceName. Both callbacks are empty, so the view is never touched.
     */
    override fun updateProgress(courseId: Int, contentId: Int, contentType: Int) {
        val requestParams = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("contentId", contentId)
            addProperty("deviceName", Build.MODEL)
            addProperty("contentType", contentType)
        }

        // Both the result and any error are ignored.
        getCompositeDisposable().add(getDataManager().postOfflineActivity(getDataManager().getUserName(),requestParams)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(
                { },
                { }
            )
        )
    }

    override fun updateDownloadProgress(courseId: Int, contentId: Int, contentType: Int, folderId: Int) {
        // folderId is passed into the builder's courseId slot, so it lands under "folderId" in the
        // body. With courseId 7, contentId 3 and folderId 5, the body is
        // {"folderId":5,"contentId":3,"contentType":…}, and 7 travels only as the separate
        // argument.
        getCompositeDisposable().add(getDataManager().postCourseEvent(getDataManager().getUserName(),courseId,buildCourseEventParams(folderId,contentId,contentType))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(acceptCourseEvent@{
                // A successful post changes no state; the only work is this attachment check.
                if (!isViewAttached()) {
                    return@acceptCourseEvent
                }
            }, acceptCourseEventError@{
                if (!isViewAttached()) {
                    return@acceptCourseEventError
                }

                // PARAM_CONTENT_ID is written here, but the retry path does not read it.
                val args = Bundle().apply {
                    putInt("PARAM_COURSE_ID", courseId)
                    putInt("PARAM_FOLDER_ID", folderId)
                    putInt("PARAM_CONTENT_ID", contentId)
                    putInt("PARAM_CONTENT_TYPE", contentType)
                }
                // Reported through the background error handler, so no loading indicator is hidden
                // first.
                handleBackgroundError(it as? RetrofitException, args, "API_POST_COURSE_EVENT")
            })
        )
    }

    /**
     * Both capability flags are answered directly by the inherited role checks, with no state of
     * this presenter involved.
     */
    override fun isCheckoutEnabled(): Boolean = isStudent()

    override fun canAttemptTest(): Boolean = isTutor()

    /**
     * courseId is passed twice: once as the argument to postCourseEvent and once inside the
     * parameters built by EventParams.purchaseEventParams. Any of the nullable values can be null.
     */
    override fun trackContentView(eventId: Int?, courseId: Int?, isPurchased: Int?, folderId: Int?, contentId: Int?, contentType: Int?, paymentId: String?, lastAction: String?) {
        // Like the offline activity record, the result and any error are ignored.
        getCompositeDisposable().add(getDataManager().postCourseEvent(getDataManager().getUserName(), courseId,
            EventParams.purchaseEventParams(eventId, courseId, isPurchased, folderId, contentId, contentType, paymentId, lastAction))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ }, { }))
    }

    /**
     * Requests one page at the current offset and search key. A successful page updates hasMore
     * and offset before the list reaches the view. A failure either shows the server message or
     * stores a retry bundle.
     */
    override fun setSegmentRange(
        folderId: Int, courseId: Int?, isFreeContent:  Int?) {
        // Set before the request and cleared in both callbacks once the view is attached; if the
        // view detaches first it stays true.
        loading = true
        getView().showLoading()
        // A folderId of -1 is sent as null. isFreeContent is sent only when it equals 1, so 0,
        // other values and null all send null. For example, folderId 12 with isFreeContent 0 sends
        // folder 12 and no free-content filter.
        getCompositeDisposable().add(
            getDataManager().getCourseContent(
                getDataManager().getUserName(),
                if (folderId == -1) null else folderId,
                pageLimit,
                offset,
                searchKey,courseId,
                if(isFreeContent==1)isFreeContent else null
            )

                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(acceptBatchContent@{
                    if (!isViewAttached()) {
                        return@acceptBatchContent
                    }

                    // Cleared before any other work so that isOfflineAvailable reports false even
                    // if the code below throws.
                    loading = false
                    getView().hideLoading()
                    // Both the batch model and its list must be present in a successful response;
                    // either being null throws inside the success callback.
                    val segmentList = it.batchContentModel!!.contentList!!

                    // A short page (fewer than pageLimit items) is taken as the last one; a full
                    // page of exactly 20 still counts as more, so one extra empty request can
                    // follow.
                    hasMore = segmentList.size >= pageLimit
                    if (hasMore) {
                        // Offset only advances when more pages are expected, so a final short page
                        // never moves it and a retry refetches from the same offset.
                        offset += pageLimit
                    }
                    // By the time the list is shown, the paging state already reflects this page.
                    // From offset 0, a page of 20 leaves hasMore true and offset at 20. A
                    // following page of 7 then leaves hasMore false, and offset stays at 20.
                    getView().showContentList(it.batchContentModel)
                }, acceptBatchContentError@{
                    if (!isViewAttached()) {
                        return@acceptBatchContentError
                    }

                    loading = false
                    getView().hideLoading()
                    // Any error that is not a RetrofitException becomes null here, so its code
                    // check fails and it takes the branch that stores a retry bundle.
                    val error = it as? RetrofitException
                    // A 406 carries a message meant for the user and is shown as is, without a
                    // retry bundle; other errors store the request arguments so retryRequest can
                    // replay them.
                    if (error?.getCode() == 406) {
                        // Inside this branch error is known to be non-null, because a null error
                        // cannot have the code 406.
                        getView().showMessage(error.getErrorMessage())
                    } else {
                        val args = Bundle().apply {
                            // The retry bundle omits absent courseId and isFreeContent keys, and
                            // retryRequest reads them back as null through containsKey.
                            putInt("PARAM_FOLDER_ID", folderId)
                            if (null != courseId) {
                                putInt("PARAM_COURSE_ID", courseId)
                            }
                            if(null!= isFreeContent){
                                putInt("PARAM_IS_FREE_CONTENT",isFreeContent)
                            }
                        }
                        // The tag matches the "API_GET_CONTENT" branch of onRetry, which reads the
                        // same three keys back.
                        handleError(error, args, "API_GET_CONTENT")
                    }
                })
        )
    }

    companion object
}
