/*
 * Splash-stage view model that fetches organization settings and bottom tabs through
 * DelegatingApiService with RxJava, saves selected response fields in that service, and publishes
 * results as Resource values through LiveData. The settings request is built from the device's
 * country code and default time zone id. Each Rx subscription is added to the injected
 * CompositeDisposable. A separate coroutine looks up reviewer mode and then runs a caller's
 * callback. BaseContract calls such as error handling and progress are forwarded to the injected
 * BaseActivity2, and onRetry re-runs fetchBottomTabs.
 */
package app.injection.splash

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import app.constants.AppConstants
import app.constants.AppLogger
import app.config.UrlProvider
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.isYes
import schedulers.SchedulerProvider
import app.update.UpdateUtils
import io.reactivex.disposables.CompositeDisposable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TimeZone
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseViewModel: BaseActivity2,
    private val application: Application
) : ViewModel(), BaseContract {

    /**
     * Written from the Rx subscriber with postValue and exposed read-only through
     * getOrgSettingsLiveData.
     */
    private val orgSettingsLiveData = MutableLiveData<Resource<OrgSettingsResponse.OrgSettings?>>()
    private val bottomTabsLiveData = MutableLiveData<Resource<BottomTabsResponse?>>()
    val bottomTabs: LiveData<Resource<BottomTabsResponse?>>
        get() = bottomTabsLiveData

    fun getOrgSettingsLiveData(): LiveData<Resource<OrgSettingsResponse.OrgSettings?>> {
        return orgSettingsLiveData
    }

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the ui scheduler. On
     * success, every store into dataManager happens before success is posted, so observers can
     * read the stored values.
     */
    fun fetchOrgSettings(context: Context, orgId: Int, orgCode: String) {
        dataManager.getOrgSettings(getCountryCode(context), getTimeZoneId(), orgId, orgCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ orgSettingsResponse: OrgSettingsResponse ->
                if (orgSettingsResponse.getData() != null && orgSettingsResponse.getData()
                        .getDateTimeStamp() != null
                ) {
                    // Both data and the field are checked, so a missing data object or field
                    // leaves the stored value unchanged.
                    dataManager.setDateTimeStamp(orgSettingsResponse.getData().getDateTimeStamp())
                }
                if (orgSettingsResponse.getData() != null && orgSettingsResponse.getData()
                        .getTimeFormat() != null
                ) {
                    dataManager.setDeviceKey(orgSettingsResponse.getData().getTimeFormat())
                }
                dataManager.applyOrgSettings(orgSettingsResponse)
                // Unlike the guarded setters above, these run even when data is null and then pass
                // null through.
                dataManager.setCountryCode(orgSettingsResponse.getData()?.getCountryCode())
                dataManager.setDeviceId(orgSettingsResponse.getData()?.getDefaultLanguage())
                // When credits are exhausted, the login and user tokens are overwritten with empty
                // strings before observers are notified.
                if (isTrue(orgSettingsResponse.getData()?.getCreditsExhausted())) {
                    dataManager.setLoginToken("")
                    dataManager.setUserToken("")
                }
                orgSettingsLiveData.postValue(
                    Resource.success(
                        orgSettingsResponse.getData()
                    )
                )
            }) { throwable: Throwable? ->
                if (isLoggedIn()) {
                    // A logged-in user gets a generic error on the LiveData. Otherwise only
                    // handleError is called with event ORG_SETTINGS, so observers of
                    // orgSettingsLiveData receive nothing. A non-Retrofit throwable is passed to
                    // handleError as null.
                    orgSettingsLiveData.postValue(
                        Resource.error(
                            Exception("Error Occurred")
                        )
                    )
                } else handleError(
                    if (throwable is RetrofitException) throwable else null,
                    null,
                    "ORG_SETTINGS"
                )
            }.let { compositeDisposable.add(it) }
    }

    /**
     * reviewerMode is written only for a successful response. A null body or null data falls back
     * to the TriState NO value. An unsuccessful response leaves it unchanged.
     */
    fun fetchReviewer(function: () -> Unit) {
        // The try has no catch, so a thrown exception still runs the finally callback and then
        // reaches this handler, which only logs it.
        val exceptionHandler = ReviewerExceptionHandler(CoroutineExceptionHandler)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val api = dataManager.getOrgByCode(UrlProvider.getOrgCode())
                if (api.isSuccessful) {
                    val response = api.body()
                    ValmeraApplication.reviewerMode = response?.data?.isReviewerOn
                        ?: AppConstants.TriState.NO.value
                }
            } finally {
                // The callback always runs on the main thread, even when the request fails
                withContext(Dispatchers.Main) {
                    function()
                }
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key so the coroutine context treats it as the
     * exception handler. It logs the message under API_REVIEWER and does not rethrow.
     */
    class ReviewerExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.e("API_REVIEWER", exception.message)
        }
    }

    /**
     * Prefers the network country, then the SIM country, then "IN". For example, an empty network
     * value and a SIM value of "us" returns "us".
     */
    fun getCountryCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkCountry = tm.networkCountryIso
        val simCountry = tm.simCountryIso
        return if (networkCountry != null && networkCountry.isNotEmpty()) {
            networkCountry
        } else if (simCountry != null && simCountry.isNotEmpty()) {
            simCountry
        } else "IN"
    }

    /**
     * hashType is passed to MessageDigest.getInstance, so an unknown algorithm name throws
     * NoSuchAlgorithmException. Null bytes produce the digest of empty input.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getHash(bytes: ByteArray?, hashType: String): String {
        val messageDigest = MessageDigest.getInstance(hashType)
        if (bytes != null) {
            messageDigest.update(bytes)
        }
        val hashText = messageDigest.digest()
        return bytesToHex(hashText)
    }

    // Upper-case hexadecimal form of the given bytes
    fun bytesToHex(bytes: ByteArray): String {
        val hexArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        // Two hex characters per byte, so a 32-byte digest becomes 64 characters.
        val hexChars = CharArray(bytes.size * 2)
        for (index in bytes.indices) {
            // Kotlin bytes are signed, so masking maps them to 0..255. For example, byte -1
            // becomes 255 and gives "FF", and 0x3A gives 58, with high nibble 3 and low nibble 10,
            // giving "3A".
            val value = bytes[index].toInt() and 0xff
            hexChars[index * 2] = hexArray[value ushr 4]
            hexChars[index * 2 + 1] = hexArray[value and 0xf]
        }
        return String(hexChars)
    }

    fun getTimeZoneId(): String {
        val tz = TimeZone.getDefault()
        return tz.id
    }

    fun saveUtmData(utmData: UtmModel?, couponCode: String?) {
        // The loading flag is set before the UTM data and coupon are saved.
        dataManager.setLoading(true)
        dataManager.saveUtmParams(utmData, couponCode)
    }

    fun saveLatestVersion(latestVersion: String) {
        dataManager.setLatestVersion(latestVersion)
    }

    fun isUpdateRequired(latestVersion: String): Boolean {
        // Returns true when the stored getSessionId value is empty. Otherwise it compares
        // latestVersion against that value with UpdateUtils and tests the result with isYes.
        return if (isNotEmpty(dataManager.getSessionId()))
            isYes(UpdateUtils.compareVersions(latestVersion, dataManager.getSessionId()))
        else true
    }

    override fun isLoggedIn(): Boolean {
        return dataManager.getLoginMode() == AppConstants.LoginMode.MODE_LOGGED_IN.type
    }

    /**
     * Ignores every other event and also a null bundle.
     */
    override fun onRetry(bundle: Bundle?, event: String?) {
        if (event == "FETCH_BOTTOM_TABS" && bundle != null) fetchBottomTabs()
    }

    /**
     * The loading state is set with value, not postValue, so this must be called on the main
     * thread. Results arrive on the ui scheduler, which is why the callbacks can also use value.
     */
    fun fetchBottomTabs() {
        bottomTabsLiveData.value = Resource.loading()
        dataManager.getBottomTabs(dataManager.getUserName())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                ValmeraApplication.reviewerMode = response.data?.isReviewer ?: -1
                dataManager.setBatchFilter(response.data?.isReviewer ?: -1)
                bottomTabsLiveData.value = Resource.success(response)
                // A successful load resets the shared retry counter.
                if (ValmeraApplication.apiRetryCount > 0) {
                    ValmeraApplication.apiRetryCount = 0
                }
            }) { throwable ->
                val retrofitException = if (throwable is RetrofitException) throwable else null
                // The error is published before handleError runs, with the throwable wrapped in
                // ErrorResponse, or null when it is not a RetrofitException.
                bottomTabsLiveData.value = Resource.error(
                    ErrorResponse(retrofitException)
                )
                handleError(
                    retrofitException,
                    null,
                    "FETCH_BOTTOM_TABS"
                )
            }
            .run { compositeDisposable.add(this) }
    }

    /**
     * The methods from here on hold no state of their own and forward to baseViewModel.
     */
    fun retry() {
        baseViewModel.retry()
    }

    override fun onApiError(throwable: RetrofitException?, bundle: Bundle?, event: String?) {
        baseViewModel.onApiError(throwable, bundle, event)
    }

    override fun setProgressVisible(show: Boolean) {
        baseViewModel.setProgressVisible(show)
    }

    override fun getUser(): UserBaseModel? {
        return baseViewModel.getUser()
    }

    override fun isNetworkConnected(): Boolean {
        return baseViewModel.isNetworkConnected()
    }

    override fun handleError(throwable: RetrofitException?, bundle: Bundle?, event: String?) {
        baseViewModel.handleError(throwable, bundle, event)
    }

    override fun isUserVerified(): Boolean {
        return baseViewModel.isUserVerified()
    }

    override fun isSessionActive(): Boolean {
        return baseViewModel.isSessionActive()
    }
}
