/*
 * Presenter that drives the online player. It fetches a signed stream address, picking the
 * endpoint by which id is present, and on the UI thread hands the view an error toast, DRM URLs or
 * a plain URL. It reports an IP lookup result and may start a device integrity check. Subscriber
 * updates run on the IO dispatcher through SubscriberUpdateUtility, with this presenter as the
 * callback. When that utility reports a failed API call, the error listener bundles the last
 * SubscriberData and onRetry sends it again. Rx subscriptions go into compositeDisposable;
 * coroutines run in their own scope.
 */
package app.player

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle
import app.constants.AppLogger
import app.constants.SafetyNetUtil
import app.data.DelegatingApiService
import app.di.data.SubscriberUpdateUtility
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import schedulers.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PlayerPresenter<V: PlayerView2> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    private val subscriberUpdateUtility: SubscriberUpdateUtility
) : OnlinePlayerPresenter<V>(dataManager, schedulerProvider, compositeDisposable), SubscriberUpdateUtility.UpdateCallback {

    private val tag = "OnlineExoPlayerPresenter"
    /**
     * Last data passed to updateSubscriber; the error listener reads it to build the retry bundle.
     * It is written from an IO coroutine.
     */
    private var subscriberData: SubscriberData? = null

    // Runs the subscriber updates; they switch to the IO dispatcher themselves.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun checkSafetyNet() {
        val safetyNetResponse = ValmeraApplication.getInstance().safetyNetResponse

        // The check runs only when the application holds a stored integrity response and the org
        // settings enable retry; null key, nonce or project id are passed on as empty strings.
        if (safetyNetResponse != null) {
            val orgSettingsResponse = dataManager.getOrgSettings()

            if (orgSettingsResponse?.data?.safetyNetRetryEnabled.isTrue()) {
                val apiKey = safetyNetResponse.apiKey ?: ""
                val nonce = safetyNetResponse.nonce ?: ""
                val isPlayIntegrity = safetyNetResponse.isPlayIntegrityOn
                val projectId = safetyNetResponse.projectId ?: ""

                SafetyNetUtil.checkForDeviceIntegrity(
                    dataManager,
                    apiKey,
                    nonce,
                    isPlayIntegrity,
                    projectId
                )
            }
        }
    }

    override fun checkIpAddress(props: HashMap<String, Any>) {
        // The view gets onIpAddress on the UI thread in both outcomes, with null on failure, so it
        // always gets the same props back.
        compositeDisposable.add(dataManager.getFormattedResponse("json")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                mvpView.onIpAddress(it, props)
                AppLogger.d("IpAddress", "checkForDeviceIpAddress: $it")
            }, {
                mvpView.onIpAddress(null, props)
                AppLogger.e("ipAddressError", "stacktrace: ${it.stackTrace}")
            })
        )
    }

    override fun getResponseListener(): SubscriberUpdateUtility.UpdateCallback.ResponseListener {
        // Success responses from subscriber updates are ignored.
        return EmptySubscriberUpdateCallback();
    }

    override fun getErrorListener(): SubscriberUpdateUtility.UpdateCallback.ErrorListener {
        return object: SubscriberUpdateUtility.UpdateCallback.ErrorListener{
            /**
             * The apiTag is passed through unchanged, so onRetry resends only when the utility
             * reports "API_UPDATE_SUBSCRIBER"; the data travels under the same key that onRetry
             * reads.
             */
            override fun onApiCall(apiTag: String) {
                super.onApiCall(apiTag)
                val bundle = Bundle().apply {
                    this.putSerializable("PARAM_SUBSCRIBER_DATA", subscriberData)
                }
                onRetry(bundle, apiTag)
            }

            /**
             * Errors are dropped here; recovery happens only through onApiCall.
             */
            override fun onError(e: RetrofitException?) {

            }
        }
    }

    /**
     * Determines the URL fetching strategy based on available parameters.
     * Uses the following precedence:
     * 1. Live content URL fetching
     * 2. Video URL fetching
     * 3. Content URL fetching
     * 4. Fallback URL fetching
     */
    override fun fetchSignedUrl(
        baseUrl: String?,
        contentId: String?,
        liveId: String?,
        videoId: String?
    ) {
        // The first non-empty id wins: with liveId empty and videoId "v1", getJwSignedUrl is used
        // even if contentId is also set; the by-URL fallback still passes contentId along.
        val signedUrlObservable = when {
            // Priority 1: Fetch live content URL
            isNotEmpty(liveId) -> {
                dataManager.getJwSignedUrlLive(
                    dataManager.getUserName(),
                    liveId,
                    false
                )
            }

            // Priority 2: Fetch regular video URL
            isNotEmpty(videoId) -> {
                dataManager.getJwSignedUrl(
                    dataManager.getUserName(),
                    videoId,
                    false
                )
            }

            // Priority 3: Fetch content-specific URL
            isNotEmpty(contentId) -> {
                dataManager.getJwSignedUrlContent(
                    dataManager.getUserName(),
                    contentId,
                    false
                )
            }

            // Fallback: Fetch URL using base parameters
            else -> {
                dataManager.getJwSignedUrlByUrl(
                    dataManager.getUserName(),
                    baseUrl,
                    contentId,
                    false
                )
            }
        }

        // Subscribe to the observable and handle the response
        val subscription = signedUrlObservable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { response ->
                    AppLogger.d(tag, "getSignedUrl: response fetched successfully")
                    // Runs on the UI thread because of observeOn, so the view methods below are
                    // called there.
                    handleSignedUrlResponse(response)
                },
                { error ->
                    ErrorLogger(error)
                }
            )

        // Add the subscription to be cleaned up later
        compositeDisposable.add(subscription)
    }

    /**
     * Handles different types of signed URL responses by delegating to specific handlers
     */
    private fun handleSignedUrlResponse(data: JWSignatureData?) {
        // An error takes priority over DRM URLs, and DRM URLs over the plain URL.
        when {
            // Handle error case
            isNotEmpty(data?.error) -> {
                data?.error?.let { mvpView.showToast(it) }
            }

            // Handle DRM-protected content
            data?.drmUrls != null -> {
                data.drmUrls.let { drmUrls ->
                    if (isNotEmpty(drmUrls?.licenseUrl) && isNotEmpty(drmUrls?.manifestUrl)) {
                        mvpView.onDrmUrls(drmUrls)
                    }
                }
            }

            // Handle regular video URL
            else -> {
                // A null response also lands here, so the view receives onSignedUrl(null).
                mvpView.onSignedUrl(data?.url)
            }
        }
    }

    /**
     * Default error handler for signed URL fetching
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            AppLogger.e("Online Exoplayer Impl", error.message.toString())
            error.printStackTrace()
        }
    }

    override fun updateLocalSubscriber(videoId: String, subscriberId: Long, status: Int, timestamp: Long, type: Int) {
      // The launch does not wait for the write to finish, so the caller returns at once.
      scope.launch(Dispatchers.IO) {
        subscriberUpdateUtility.updateLocalSubscriber(videoId, subscriberId,status, timestamp, type)
      }
    }

    override fun updateSubscriber(videoData: SubscriberData) {
      scope.launch(Dispatchers.IO){
        // Assigned before the utility call, so a retry started by that call sends this same data.
        subscriberData = videoData
        // Passing the presenter gives the utility the response and error listeners defined above.
        subscriberUpdateUtility.updateSubscriber(videoData, this@PlayerPresenter)
      }
    }

    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        // Only the subscriber update tag is handled; other tags and a bundle without
        // SubscriberData do nothing.
        when(apiTag) {
            "API_UPDATE_SUBSCRIBER" -> {
                val subscriberData = bundle?.getSerializable("PARAM_SUBSCRIBER_DATA") as? SubscriberData
                if (subscriberData != null) {
                    updateSubscriber(subscriberData)
                }
            }

        }
    }

    /**
     * Named no-op listener returned by getResponseListener.
     */
    class EmptySubscriberUpdateCallback: SubscriberUpdateUtility.UpdateCallback.ResponseListener {

        override fun onSuccess(response: SubscriberUpdateResponse?) {
        }
    }
}
