/*
 * Runs a device attestation flow and publishes the server's verdict through one shared LiveData.
 * checkForDeviceIntegrity starts it. When Play services are available it clears
 * ValmeraApplication.H and may request a Play Integrity token; the success or failure listener for
 * that token then sends a SafetynetData payload to verifyDevice. Without Play services it reports
 * an error payload instead. A new check starts only while ValmeraApplication.H is true, and the
 * token listeners and the shared exception handler set it back to true. fetchAttestationData first
 * resends any payload stored after a rejected verification, then asks for the current device
 * status.
 */
package app.constants

import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.payment.di.isYes
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.safetynet.DeviceAttestationData
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.safetynet.SafetynetError
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SafetyNetUtil {

    private val logTag = "SafetyNet"

    // Any failure inside a launched job allows the integrity check to run again
    private class IntegrityExceptionHandler(key: CoroutineContext.Key<*>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * The exception itself is dropped: nothing is logged or posted to the LiveData.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ValmeraApplication.H = true
        }
    }

    /**
     * Its key is the CoroutineExceptionHandler companion, which is how a coroutine context looks
     * up its handler. It is added to Dispatchers.IO in every launch below.
     */
    private val exceptionHandler: CoroutineExceptionHandler = IntegrityExceptionHandler(CoroutineExceptionHandler)
    /**
     * Updated with postValue because every write comes from an IO-dispatcher thread rather than
     * the main thread.
     */
    private val attestationLiveData = MutableLiveData<DeviceAttestationData>()

    /**
     * Exposes the same mutable instance, so observers can also write to it.
     */
    val sharedLiveData: MutableLiveData<DeviceAttestationData> get() = attestationLiveData

    /**
     * projectId is parsed with toLong, so a non-numeric value throws. When called from
     * checkForDeviceIntegrity, that happens inside its launched job and reaches exceptionHandler.
     */
    private fun requestIntegrityToken(apiService: DelegatingApiService, nonce: String, projectId: String) {
        val context = ValmeraApplication.context
        val integrityManager = IntegrityManagerFactory.create(context)

        val task = integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setCloudProjectNumber(projectId.toLong())
                .setNonce(nonce)
                .build()
        )

        // The request is asynchronous, so these listeners run after checkForDeviceIntegrity's job
        // has already finished.
        task.addOnSuccessListener { onIntegrityTokenReceived(apiService, it) }
            .addOnFailureListener { onIntegrityFailure(apiService, it) }

    }

    private fun onIntegrityTokenReceived(apiService: DelegatingApiService, integrityToken: IntegrityTokenResponse) {

        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            val safetynetData =
                SafetynetData(integrityToken.token(), ValmeraApplication.getFingerprintId() ?: "")

            val response =
                apiService.verifyDevice(apiService.userName, safetynetData)

            // Only a successful response with a body updates the LiveData. A rejected one keeps
            // the token payload as JSON in storedString, so checkForPendingAttestationSync can
            // send it again.
            if (response.isSuccessful) {
                response.body()?.let {
                    sharedLiveData.postValue(it.data)
                }
            } else {
                apiService.storedString = Gson().toJson(safetynetData)
            }
            // Reached after either branch. If verifyDevice throws, this line is skipped and
            // exceptionHandler sets the same value.
            ValmeraApplication.H = true
        }
    }

    private fun onIntegrityFailure(apiService: DelegatingApiService, e: Exception) {
        // Set before any reporting, so a new check may start while the error below is still being
        // sent.
        ValmeraApplication.H = true

        // Only an ApiException is reported to the server with its status code; other exceptions
        // are only logged.
        if (e is ApiException) {
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                val playServicesError =
                    if (e.statusCode == 7)
                        SafetynetError(
                            AppConstants.PlayServicesError.ERROR_CODE_7.value,
                            AppConstants.PlayServicesError.ERROR_CODE_7.message
                        )
                    else
                        SafetynetError(
                            AppConstants.PlayServicesError.OTHER_ERROR_CODES.value,
                            e.statusCode.toString()
                        )

                // The token is null on this path; the error object carries the reason instead.
                val data = SafetynetData(
                    null, ValmeraApplication.getFingerprintId(),
                    playServicesError
                )

                val response =
                    apiService.verifyDevice(apiService.userName, data)

                // Unlike the token path, a rejected response here is not stored for a later
                // resend.
                if (response.isSuccessful) {
                    response.body()?.let {
                        sharedLiveData.postValue(it.data)
                    }
                }
            }

        } else {
            // log SafetyNet API Error
            AppLogger.log(logTag, "SafetyNet API Error: " + e.message)
        }
    }

    fun checkForDeviceIntegrity(
        dataManager: DelegatingApiService,
        key: String,
        nonce: String,
        proKey: Int,
        projectId: String
    ) {
        // Calls made while ValmeraApplication.H is false return at once, so a second check cannot
        // start while one is in flight.
        if (!ValmeraApplication.H) return

        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {

            val status = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(ValmeraApplication.context)
            if (status == ConnectionResult.SUCCESS) {
                // Cleared before the token request, so the listeners of that request are what
                // reopen the gate.
                ValmeraApplication.H = false
                if (proKey.isYes()) {
                    requestIntegrityToken(
                        dataManager,
                        nonce,
                        projectId
                    )
                }
            } else {
                // Without Play services the gate is left open, and the server gets a
                // PLAY_SERVICES_MISSING error with a null token.
                val error = SafetynetError(
                    AppConstants.PlayServicesError.PLAY_SERVICES_MISSING.value,
                    AppConstants.PlayServicesError.PLAY_SERVICES_MISSING.message
                )

                val data = SafetynetData(
                    null, ValmeraApplication.getFingerprintId(),
                    error
                )

                val response =
                    dataManager.verifyDevice(dataManager.userName, data)

                if (response.isSuccessful) {
                    response.body()?.let {
                        sharedLiveData.postValue(it.data)
                    }
                }
            }

        }
    }

    /**
     * A subclass is needed so that TypeToken captures SafetynetData as the generic type Gson
     * deserializes into.
     */
    private class SafetynetDataTypeToken : TypeToken<SafetynetData>() {

    }

    // Re-sends stored attestation data and clears it once it is accepted
    private fun checkForPendingAttestationSync(apiService: DelegatingApiService) {
        // storedString holds JSON written by onIntegrityTokenReceived after a rejected
        // verification; null means nothing is pending.
        val stringObj = apiService.storedString
        if (stringObj != null) {
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                val safetynetData =
                    Gson().fromJson<Any>(stringObj, SafetynetDataTypeToken().type)
                        as SafetynetData

                val response =
                    apiService.verifyDevice(apiService.userName, safetynetData)

                if (response.isSuccessful) {
                    // Unlike the other paths, a successful response with a null body posts null to
                    // the LiveData.
                    sharedLiveData.postValue(response.body()?.data)
                    // Cleared only after success, so a rejected resend keeps the payload for the
                    // next fetchAttestationData call.
                    apiService.storedString = null
                } else {
                    response.errorBody()
                }
            }
        }
    }

    fun fetchAttestationData(dataManager: DelegatingApiService) {
        // This runs in its own job, so its result may reach the LiveData before or after the
        // status fetched below.
        checkForPendingAttestationSync(dataManager)

        val id = ValmeraApplication.getFingerprintId()

        // Without a fingerprint id no status is requested; only the pending resend may still run.
        if (id != null) {
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {

                val response =
                    dataManager.getDeviceStatus(dataManager.userName, id)

                if (response.isSuccessful) {
                    response.body()?.let {
                        sharedLiveData.postValue(it.data)
                    }
                }
            }
        }

    }
}
