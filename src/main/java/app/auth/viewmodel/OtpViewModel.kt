/*
 * Drives the OTP screens: builds Gson request bodies, sends them through DelegatingApiService on
 * the io scheduler, and posts loading, success or error states to LiveData on the ui scheduler.
 * Sending and resending share one LiveData and both read the hash stored by setOtpHash, so that
 * setter must run first for the hash to reach the request. Mobile and email verification share a
 * second LiveData, so an observer sees whichever verify call finished last.
 */
package app.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.constants.AppConstants.BankDetailField
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import app.payment.di.isNotEmpty
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.JsonObject

/**
 * BaseContract calls are forwarded to the injected BaseActivity2 through Kotlin interface
 * delegation.
 */
class OtpViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract by base {
    private val otpLiveData: MutableLiveData<Resource<GenerateOtpResponse?>> = MutableLiveData()
    private var baseResponseLiveData: MutableLiveData<Resource<BaseResponseModel?>> = MutableLiveData()
    /**
     * Null until setOtpHash is called; while null, buildOtpRequest leaves out the otpHash key.
     */
    private var otpHash:String?=null

    fun getOtpLiveData(): LiveData<Resource<GenerateOtpResponse?>> {
        return otpLiveData
    }

    fun getBaseResponseLiveData(): LiveData<Resource<BaseResponseModel?>> {
        return baseResponseLiveData
    }

    fun setOtpHash(otpHash: String?){
        this.otpHash = otpHash
    }


    fun sendOtp(
    mobileEmail: String?,
    orgId: Int?,
    eventType: String?,
    countryExt: String?,
    isPhoneNumber: Boolean,
    otpFor: String?,
) {
    // Posted before subscribing, so observers get the loading state before any result.
    otpLiveData.value = Resource.loading()
    // Work runs on the io scheduler and results arrive on the ui scheduler, which
    // LiveData.setValue needs because it must be called on the main thread. A throwable that is
    // not a RetrofitException is cast to null, and the error is a plain Error built from the
    // ErrorResponse's message.
    compositeDisposable.add(
        dataManager.generateOtpIdentification(buildOtpRequest(
            mobileEmail,
            orgId,
            otpHash,
            eventType,
            countryExt,
            isPhoneNumber,
            otpFor
        ))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response-> otpLiveData.value = Resource.success(response.data) }, { throwable->
                otpLiveData.value = Resource.error(
                    Error(ErrorResponse(throwable as? RetrofitException).retrofitException?.getErrorMessage())
                )
            })
    )
}

    /**
     * Same flow and body as sendOtp, but through requestOtpRetryIdentification, and it posts to
     * the same LiveData.
     */
    fun resendOtp(
        mobileEmail: String?,
        orgId: Int?,
        eventType: String?,
        countryExt: String?,
        isPhoneNumber: Boolean,
        otpFor: String?,
    ) {
        otpLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.requestOtpRetryIdentification(buildOtpRequest(
            mobileEmail,
            orgId,
            otpHash,
            eventType,
            countryExt,
            isPhoneNumber,
            otpFor
        ))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> otpLiveData.value = Resource.success(response.data) }, { throwable ->
                    otpLiveData.value = Resource.error(
                        Error(ErrorResponse(throwable as? RetrofitException).retrofitException?.getErrorMessage())
                    )
                })
        )
    }

    /**
     * Example: isPhoneNumber true, countryExt "+1", mobileEmail "12345", orgId 7 and a null hash
     * give countryExt, mobile, viaSms 1, orgId and eventType, plus requestFor only if isNotEmpty
     * accepts otpFor. With isPhoneNumber false, the same mobileEmail goes under email with
     * viaEmail 1. The otpHash parameter shadows the field, so the caller decides which hash goes
     * in.
     */
    fun buildOtpRequest(
        mobileEmail: String?,
        orgId: Int?,
        otpHash: String?,
        eventType: String?,
        countryExt: String?,
        isPhoneNumber: Boolean,
        otpFor: String?,
    ): JsonObject {
        val jsonObject = JsonObject()
        if (isPhoneNumber) {
            jsonObject.addProperty("countryExt", countryExt)
            jsonObject.addProperty("mobile", mobileEmail)
            jsonObject.addProperty("viaSms", 1)

        } else {
            jsonObject.addProperty("email", mobileEmail)
            jsonObject.addProperty("viaEmail", 1)
        }
        if(isNotEmpty(otpFor))
            jsonObject.addProperty("requestFor",otpFor)

        jsonObject.addProperty("orgId", orgId)
        jsonObject.addProperty("eventType", eventType)
        // Gson's addProperty would store null as a JSON null member, so the let keeps the key
        // absent instead.
        otpHash?.let { jsonObject.addProperty("otpHash", otpHash) }

        return jsonObject
    }

    /**
     * Sent under dataManager.userName; unlike the OTP send calls, a failure passes the
     * ErrorResponse itself to Resource.error rather than a plain Error.
     */
    fun verifyMobileOtp(
        sessionId: Long,
        otp: String,
        mobile: String?,
        countryExt: String?,
    ) {
        baseResponseLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.verifyIdentity(dataManager.userName, buildVerifyMobileRequest(sessionId, otp, mobile, countryExt))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    baseResponseLiveData.value = Resource.success(response)
                }, { throwable ->
                    baseResponseLiveData.value = Resource.error(
                        ErrorResponse(throwable as? RetrofitException)
                    )
                })
        )
    }

    /**
     * A null mobile or countryExt becomes a JSON null member rather than being dropped.
     */
    fun buildVerifyMobileRequest(
        sessionId: Long,
        otp: String?,
        mobile: String?,
        countryExt: String?,
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("sessionId", sessionId)
        jsonObject.addProperty("otp", otp)
        jsonObject.addProperty("mobile", mobile)
        jsonObject.addProperty("countryExt", countryExt)

        return jsonObject
    }

    /**
     * Every request carries the fingerprint id from ValmeraApplication. When bankUpdates is given,
     * entries looked up by the BankDetailField values are copied under fixed JSON names into a
     * nested bankDetails object; a missing key reads as null. With bankUpdates null, no
     * bankDetails key appears.
     */
    fun buildVerifyEmailRequest(
            sessionId: Long,
            otp: String?,
            email: String?,
            bankUpdates:HashMap<String,String>?,
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("sessionId", sessionId)
        jsonObject.addProperty("otp", otp)
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("fingerprintId", ValmeraApplication.getFingerprintId())

        bankUpdates?.let {

            val bankDetailJsonObject = JsonObject()
            bankDetailJsonObject.addProperty("ifscCode",bankUpdates[BankDetailField.IFSC_CODE.value])
            bankDetailJsonObject.addProperty("beneficiaryName",bankUpdates[BankDetailField.BENEFICIARY_NAME.value])
            bankDetailJsonObject.addProperty("accountNumber",bankUpdates[BankDetailField.ACCOUNT_NUMBER.value])
            bankDetailJsonObject.addProperty("reason",bankUpdates[BankDetailField.REASON_OF_CHANGE.value])
            bankDetailJsonObject.addProperty("relationshipWithBeneficiary",bankUpdates[BankDetailField.RELATIONSHIP_WITH_BENEFICIARY.value])
            jsonObject.add("bankDetails",bankDetailJsonObject)
        }

        return jsonObject
    }

    /**
     * bankUpdates defaults to null, so plain email verification sends no bank details.
     */
    fun verifyEmailOtp(
        sessionId: Long,
        otp: String,
        email: String?,
        bankUpdates:HashMap<String,String>? = null,
    ) {
        baseResponseLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.verifyOtpEmail(dataManager.userName, buildVerifyEmailRequest(sessionId, otp, email,bankUpdates))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val email = response.data?.user?.email
                    // clearUserData and the data manager writes happen before success is posted,
                    // so observers reacting to success read the updated values.
                    dataManager.clearUserData(email)
                    dataManager.sessionDeviceId = response.data?.token
                    dataManager.selectedOrgId = response.data?.tokenExpiryTime
                    baseResponseLiveData.value = Resource.success(response)
                }, { throwable ->
                    baseResponseLiveData.value = Resource.error(
                        ErrorResponse(throwable as? RetrofitException)
                    )
                })
        )
    }
}
