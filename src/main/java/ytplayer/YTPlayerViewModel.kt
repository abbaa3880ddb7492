/*
 * Backs the YouTube player screen by forwarding the loading, error, retry and organization calls
 * of BaseContract to the injected activity. It also re-runs the device integrity check, reports
 * watch time and exposes user and access details from the data service. Analytics are sent in a
 * fire-and-forget coroutine, so callers get no result or error back.
 */
package ytplayer

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.payment.di.isTrue
import app.payment.di.isYes
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import app.constants.ErrorLogger
import app.constants.SafetyNetUtil
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class YTPlayerViewModel @Inject constructor(private val dataManager: DelegatingApiService,
                                            private val compositeDisposable: CompositeDisposable,
                                            private val schedulerProvider: SchedulerProvider,
                                            private val base: BaseActivity2) : ViewModel(), BaseContract {

    fun getDbApi(): DelegatingApiService {
        return dataManager
    }

    /**
     * The integrity check runs only when the application holds a stored SafetyNet response and the
     * organization settings enable retry.
     */
    fun verifySafetyNet() {
        val safetyNetResponse = ValmeraApplication.getInstance().safetyNetResponse
        if (safetyNetResponse != null && isTrue(
                dataManager.orgSettings?.data?.safetyNetRetryEnabled
            )
        ) {
            // A missing key, nonce or project id is passed as an empty string rather than skipping
            // the check.
            SafetyNetUtil.checkForDeviceIntegrity(
                dataManager,
                safetyNetResponse.apiKey ?: "",
                safetyNetResponse.nonce ?: "",
                safetyNetResponse.isPlayIntegrityOn,
                safetyNetResponse.projectId ?: ""
            )
        }
    }

    /**
     * Each contract method below only delegates to the activity and returns what it returns.
     */
    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    override fun setLoading(isLoading: Boolean){
        return base.setLoading(isLoading)
    }

    override fun onApiError(
            errorCode: RetrofitException?,
            admError: Bundle?,
            tag: String?
    ) {
        return base.onApiError(errorCode, admError, tag)
    }

    override fun onRetry(response: Bundle?, tag: String?) {
        return base.onRetry(response, tag)
    }

    /**
     * Returns the data service's currentTabId as text; a null id becomes the string "null", so the
     * result is never null.
     */
    fun getCurrentUserId(): String? {
        return dataManager.currentTabId.toString()
    }

    private fun buildPayloadJson(
            duration: Long,
            videoId: String?,
            source: String?,
            sourceId: String?
    ): JSONObject {
        val payload = JSONObject()
        payload.put("source", source)
        payload.put("sourceId", sourceId)
        payload.put("videoId", videoId)
        // Duration is stored as a string, so 4500 becomes "4500"; JSONObject.put removes the key
        // when a null id or source is given.
        payload.put("duration", duration.toString())
        return payload
    }

    fun isPremiumAccess(): Boolean {
        return isYes(
                dataManager.sessionTier
        )
    }

    fun sendYoutubeAnalyticsData(
            duration: Long,
            videoId: String?,
            source: String?,
            sourceId: String?
    ) {
        // Durations of zero or less are dropped, and nothing is sent for them.
        if (duration > 0) {
            // GlobalScope is not tied to the ViewModel, so the upload keeps running after the
            // screen is cleared; failures are logged, never rethrown.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val payload = buildPayloadJson(duration, videoId, source, sourceId)
                    dataManager.sendYoutubeAnalytics(dataManager.userName, payload)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }
        }
    }
}
