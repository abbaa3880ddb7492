/*
 * Backs the home screens: each fetch or submit method starts a request through dataManager and
 * publishes the outcome into one of the LiveData fields, which screens observe through the
 * read-only getters. Most requests use RxJava, running on schedulerProvider.io(), delivering on
 * schedulerProvider.ui() and adding every subscription to the shared CompositeDisposable; a few
 * use viewModelScope coroutines on Dispatchers.IO and so write with postValue. Results are mostly
 * wrapped as Resource loading, success or error, or as EventData for one-off events. Role checks,
 * dialogs, toasts and error handling go to base, the attached BaseActivity2, and failures reported
 * with a tag come back through onRetry or onApiRetry, which call the matching fetch again.
 * fetchUserDetails and fetchOrgDetails feed handleUserDetails and handleOrgDetailsFull, which
 * update both stored state and the observed LiveData.
 */
package app.ui.support

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkDataModel
import co.valmera.app.data.model.antmedia.TrialLiveClassData
import co.valmera.app.data.model.base.ActiveSurveyData
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.ToolbarItem
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadData
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonResponseModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.login_signup_otp.ChildModel
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.ParentModel
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsMeta
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import co.valmera.app.ui.common.offline.manager.OfflineManager

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import app.config.UrlProvider

import app.permissions.Permission

import app.data.DelegatingApiService

import app.mvp.ErrorResponse

import event.EventData

import io.reactivex.disposables.CompositeDisposable

import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.OfflineSyncHelper

import ui.UpdateDialog

import schedulers.SchedulerProvider

import app.ui.support.RefreshState

import app.constants.AppUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every RxJava subscription made in this class is added to disposable, and all requests go through
 * dataManager. base receives UI work, role checks and error handling, while application is used
 * only to reach the offline sync manager.
 */
class HomeScreensViewModel @Inject constructor(
    @get:JvmName("dataManager") val dataManager: DelegatingApiService,
    private val disposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BaseActivity2,
    private val application: Application
) : ViewModel(), BaseContract {

    /**
     * Writable from outside; no method in this class reads it.
     */
    var listener: UpdateDialog? = null
    var termsAccepted = false
    /**
     * The JvmName annotation makes Java callers see the setter as setFetching rather than
     * setLoading; the getter keeps its usual name.
     */
    @set:JvmName("setFetching")
    var loading: Boolean = false
    var orgCode: String? = null

    companion object {}

    /**
     * Registers this instance with base as soon as it is constructed, before any request can run.
     * From then on each side holds a reference to the other, and the BaseContract overrides at the
     * end of the class forward calls back to base.
     */
    init {
        base.attach(this)
    }

    /**
     * Each private MutableLiveData is exposed only through a LiveData getter below.
     * organizationLoadedLiveData is a public var, trialDeeplinkLiveData is internal, and
     * isLoadingLiveData also has a mutable getter, so code outside this class can write those
     * three.
     */
    private var orgDetailsLiveData: MutableLiveData<Resource<OrgDetailsResponse>> = MutableLiveData()
    private var toolbarItemsLiveData: MutableLiveData<EventData<ArrayList<ToolbarItem>>> = MutableLiveData()
    var organizationLoadedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries the same AllUserData as allUserDataLiveData but wrapped as a one-off EventData, so
     * an observer can react once; handleUserDetails and handleAllUser write both.
     */
    private var allUserLiveData: MutableLiveData<EventData<AllUserData>> = MutableLiveData()
    private var batchCodeLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
    private var bottomTabsLiveData: MutableLiveData<Resource<BottomTabsResponse>> = MutableLiveData()
    private val conversationIdLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
    private var deeplinkLiveData: MutableLiveData<DeeplinkModel> = MutableLiveData()
    private var roadblockLiveData: MutableLiveData<Resource<InAppRoadblockResponseModel>> = MutableLiveData()
    private var customerFeedbackLiveData: MutableLiveData<Resource<CustomerFeedbackResponseModel>> = MutableLiveData()
    private var welleNiaLiveData: MutableLiveData<Resource<SyriBexCommonResponseModel>> = MutableLiveData()
    private var baseResponseLiveData: MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData()
    /**
     * Written only by checkForceUpdate, and only on success.
     */
    private var forceUpdateLiveData: MutableLiveData<EventData<ForceUpdateModel.ForceUpdate>> = MutableLiveData()
    private var couponApplyLiveData: MutableLiveData<Resource<CourseCouponApplyModel>> = MutableLiveData()
    private var isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var gatewaysLiveData: MutableLiveData<Resource<GatewaysPayloadData>> = MutableLiveData()
    private var feedbackSubmitLiveData: MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData()
    private var dataCartLiveData: MutableLiveData<Resource<DataCart>> = MutableLiveData()
    private var categorySelectionLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var activeSurveysLiveData: MutableLiveData<Resource<ActiveSurveyData>> = MutableLiveData()

    /**
     * Receives the Resource form of user details: success from fetchUserDetails or handleAllUser,
     * and error when the response has no data or the request fails.
     */
    private var allUserDataLiveData: MutableLiveData<Resource<AllUserData>> = MutableLiveData()

    /**
     * Internal rather than private so that TrialClassSuccessHandler, which receives this view
     * model, can be given access to it.
     */
    internal var trialDeeplinkLiveData: MutableLiveData<Resource<TrialClassDeeplinkDataModel>> = MutableLiveData()

    private var batchEnrolLiveData: MutableLiveData<Resource<String>> = MutableLiveData()

    private var termsLiveData: MutableLiveData<Resource<TermsAndConditionsMeta>> = MutableLiveData()

    /**
     * Written only by updateElmeRaData, and only when it picks an entry that has not been shown
     * before.
     */
    private var elmeRaLiveData: MutableLiveData<EventData<ElmeRaData>> = MutableLiveData()

    fun getOrgDetailsLiveData(): LiveData<Resource<OrgDetailsResponse>> = orgDetailsLiveData

    fun getToolbarItems(): LiveData<EventData<ArrayList<ToolbarItem>>> = toolbarItemsLiveData

    fun getOrganizationLoaded(): LiveData<Boolean> = organizationLoadedLiveData

    fun getAllUser(): LiveData<EventData<AllUserData>> = allUserLiveData

    fun getBatchCode(): LiveData<Resource<String>> = batchCodeLiveData

    fun getBottomTabs(): LiveData<Resource<BottomTabsResponse>> = bottomTabsLiveData

    fun getConversationId(): LiveData<Resource<String>> = conversationIdLiveData

    fun getDeeplink(): LiveData<DeeplinkModel> = deeplinkLiveData

    fun getRoadblocks(): LiveData<Resource<InAppRoadblockResponseModel>> = roadblockLiveData

    fun getCustomerFeedback(): LiveData<Resource<CustomerFeedbackResponseModel>> = customerFeedbackLiveData

    fun getWelleNia(): LiveData<Resource<SyriBexCommonResponseModel>> = welleNiaLiveData

    fun getBaseResponse(): LiveData<Resource<BaseResponseModel>> = baseResponseLiveData

    fun getForceUpdate(): LiveData<EventData<ForceUpdateModel.ForceUpdate>> = forceUpdateLiveData

    fun getCouponApply(): LiveData<Resource<CourseCouponApplyModel>> = couponApplyLiveData

    fun getIsLoading(): LiveData<Boolean> = isLoadingLiveData

    /**
     * Returns the same instance as getIsLoading, but typed as mutable so callers can set the value
     * themselves.
     */
    fun getIsLoadingMutable(): MutableLiveData<Boolean> = isLoadingLiveData

    fun getGateways(): LiveData<Resource<GatewaysPayloadData>> = gatewaysLiveData

    fun getFeedbackSubmit(): LiveData<Resource<BaseResponseModel>> = feedbackSubmitLiveData

    fun getDataCart(): LiveData<Resource<DataCart>> = dataCartLiveData

    fun getCategorySelection(): LiveData<Boolean> = categorySelectionLiveData

    fun getActiveSurveys(): LiveData<Resource<ActiveSurveyData>> = activeSurveysLiveData

    fun getAllUserData(): LiveData<Resource<AllUserData>> = allUserDataLiveData

    fun getTrialDeeplink(): LiveData<Resource<TrialClassDeeplinkDataModel>> = trialDeeplinkLiveData

    fun getBatchEnrol(): LiveData<Resource<String>> = batchEnrolLiveData

    fun getTerms(): LiveData<Resource<TermsAndConditionsMeta>> = termsLiveData

    fun getElmeRa(): LiveData<EventData<ElmeRaData>> = elmeRaLiveData

    /**
     * Builds the request body for createSessionToken in getSessionToken. org_id is converted to
     * Int here, and datetime holds the current epoch milliseconds. user_type, premium_status and
     * source_user_id are added only when AppUtils.isValid accepts them; otherwise the key is
     * missing from the body.
     */
    fun buildUserParams(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("token", dataManager.getSessionToken())
        jsonObject.addProperty("name", dataManager.getName())
        jsonObject.addProperty("org_code", UrlProvider.getOrgCode())
        jsonObject.addProperty("org_id", UrlProvider.getOrgId().toInt())
        jsonObject.addProperty("phone", dataManager.getMobile())
        jsonObject.addProperty("email", dataManager.getEmail())
        jsonObject.addProperty("org_created_date", dataManager.getOrgCreatedDate())
        jsonObject.addProperty("datetime", System.currentTimeMillis())
        jsonObject.addProperty("is_renewed", AppUtils.toBoolean(dataManager.getIsRenewed()))
        jsonObject.addProperty("is_store", dataManager.getIsStore())
        jsonObject.addProperty("premium_expiry", dataManager.getPremiumExpiry())
        if (AppUtils.isValid(dataManager.getType())) {
            jsonObject.addProperty("user_type", dataManager.getType())
        }
        if (AppUtils.isValid(dataManager.getPremiumStatus())) {
            jsonObject.addProperty("premium_status", dataManager.getPremiumStatus())
        }
        if (AppUtils.isValid(dataManager.getUserId())) {
            jsonObject.addProperty("source_user_id", dataManager.getUserId().toString())
        }
        // UTM fields are attached at most once: when a model is stored, capture has been flagged
        // by storeUtm and they are not yet marked sent. The sent flag is set here, when the body
        // is built, not after a response arrives.
        if (dataManager.getUtmModel() != null && dataManager.isUtmCaptured() && !dataManager.isUtmSent()) {
            val utmModel = dataManager.getUtmModel()
            jsonObject.addProperty("utm_source", utmModel?.utm_source)
            jsonObject.addProperty("utm_medium", utmModel?.utm_medium)
            jsonObject.addProperty("utm_campaign", utmModel?.utm_campaign)
            dataManager.setUtmSent(true)
        }
        return jsonObject
    }

    /**
     * Builds the checkout body for submitCart. Gson's addProperty stores a null value as JSON
     * null, so redemptionId, currentAmount, couponCode, isCouponApplied, returnUrl and color are
     * always present, possibly as null. The optional fields further down are left out entirely
     * when they are absent.
     */
    fun buildCheckoutParams(
        courseList: ArrayList<Int>?,
        redemptionId: String?,
        currentAmount: Int?,
        couponCode: String?,
        isCouponApplied: Int?,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?,
        gatewayCode: String?,
        returnUrl: String?,
        paymentMethod: String?,
        color: String?
    ): JsonObject {
        val obj = JsonObject()
        // A null courseList still produces an empty courseList array, never a missing key.
        val listCourses = buildIntegerArray(courseList)
        obj.add("courseList", listCourses)

        obj.addProperty("redemptionId", redemptionId)
        obj.addProperty("currentAmount", currentAmount)
        obj.addProperty("couponCode", couponCode)
        obj.addProperty("isCouponApplied", isCouponApplied)

        // gatewayCode and paymentMethod are added only when non-null and AppUtils.hasText accepts
        // them.
        gatewayCode?.let {
            if (AppUtils.hasText(it)) {
                obj.addProperty("gatewayCode", gatewayCode)
            }
        }

        paymentMethod?.let {
            if (AppUtils.hasText(it)) {
                obj.addProperty("paymentMethod", paymentMethod)
            }
        }

        // deliveryAddressId and installmentId are added only when non-null and AppUtils.isValid
        // accepts them.
        deliveryAddressId?.let {
            if (AppUtils.isValid(deliveryAddressId)) {
                obj.addProperty("deliveryAddressId", deliveryAddressId)
            }
        }

        installmentId?.let {
            if (AppUtils.isValid(installmentId)) {
                obj.addProperty("installmentId", installmentId)
            }
        }

        // A null list leaves installmentNumbers out, while an empty list sends an empty array. For
        // example, [2, 3] becomes "installmentNumbers":[2,3].
        installmentNumbers?.let {
            val jsonArray = JsonArray()
            val iter = installmentNumbers.iterator()
            while (iter.hasNext()) {
                jsonArray.add(iter.next())
            }
            obj.add("installmentNumbers", jsonArray)
        }

        // checkoutPayload is always sent as 1, whatever the arguments.
        obj.addProperty("checkoutPayload", 1)
        obj.addProperty("returnUrl", returnUrl)
        obj.addProperty("color", color)
        // Sent as a string. If the organization is international this is "true", if not it is
        // "false", and if the details or the flag are missing it is the literal text "null" rather
        // than a JSON null.
        obj.addProperty("isInternationalPayment", getOrganizationDetails()?.isInternational?.toString() ?: "null")

        return obj
    }

    /**
     * Copies the integers in order into a Gson array; null or empty input gives [].
     */
    fun buildIntegerArray(
        courseList: ArrayList<Int>?
    ): JsonArray {

        val integerArray = JsonArray()

        courseList?.forEach {
            integerArray.add(it)
        }

        return integerArray
    }

    /**
     * Builds the body for updateSubscriber in syncSubscriber from the stored SubscriberData. The
     * five identifying fields are always added and may be JSON null.
     */
    fun buildSubscriberParams(subscriberData: SubscriberData): JsonObject {

        val params = JsonObject()

        params.addProperty("courseId", subscriberData.courseId)

        params.addProperty("contentId", subscriberData.contentId)

        params.addProperty("contentType", subscriberData.contentType)

        params.addProperty("activityType", subscriberData.activityType)

        params.addProperty("sourceType", subscriberData.sourceType)

        // subscriberId is added only when AppUtils.isValid accepts it and it does not convert to
        // -1. For example, an id of -1 is left out, while 42 is sent.
        if (AppUtils.isValid(subscriberData.subscriberId) &&
            (subscriberData.subscriberId == null || subscriberData.subscriberId.toInt() != -1)
        )
            params.addProperty("subscriberId", subscriberData.subscriberId)

        // For the "count" activity type, duration and lastSeek are left out; every other type,
        // including null, sends both.
        if (subscriberData.activityType != "count") {

            params.addProperty("duration", subscriberData.duration)

            params.addProperty("lastSeek", subscriberData.lastSeek)
        }

        return params
    }

    /**
     * Builds the body for applyCourseCoupon; a null courseList still sends an empty courseList
     * array.
     */
    fun buildCouponParams(
        courseList: ArrayList<String>?,
        couponCode: String?
    ): JsonObject {

        val obj = JsonObject()

        val bundleIdList = JsonArray()

        courseList?.forEach {
            bundleIdList.add(it)
        }

        obj.add("courseList", bundleIdList)

        obj.addProperty("couponCode", couponCode)


        return obj
    }

    /**
     * On success an EventData carrying the server's forceUpdate value is published; an exception
     * while publishing is only printed.
     */
    fun checkForceUpdate(orgCode: String?, versionName: String?) {
        disposable.add(dataManager.checkForceUpdate(orgCode, versionName)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                try {
                    forceUpdateLiveData.value = EventData(true, it.forceUpdate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
            { throwable ->
                // Keep the request arguments so the call can be retried from onRetryClicked
                val bundle = Bundle()
                bundle.putString("PARAM_ORG_CODE", orgCode)
                bundle.putString("PARAM_VERSION_NAME", versionName)
                // This failure goes through reportErrorAlt, which calls base.handleRetryError,
                // while other failures here use reportError. The tag must match the
                // API_FORCE_UPDATE branch of onRetry, which reads both bundle keys back to repeat
                // the call.
                reportErrorAlt(throwable as? RetrofitException, bundle, "API_FORCE_UPDATE")
            })
    }

    /**
     * Publishes loading first, then either success with the response's data or an error wrapping
     * the failure. bundleId goes to createCart as a separate argument, and the other values form
     * the body built by buildCheckoutParams.
     */
    fun submitCart(
        bundleId: String?,
        gatewayCode: String?,
        courseList: ArrayList<Int>?,
        redemptionId: String?,
        currentAmount: Int?,
        couponCode: String?,
        isCouponApplied: Int?,
        deliveryAddressId: Int?,
        returnUrl: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?,
        paymentMethod: String?,
        color: String?,
    ) {
        cartLiveDataPost()
        disposable.add(dataManager.createCart(
            dataManager.getAccessToken(),
            bundleId,
            buildCheckoutParams(
                courseList,
                redemptionId,
                currentAmount,
                couponCode,
                isCouponApplied,
                deliveryAddressId,
                installmentId,
                installmentNumbers,
                gatewayCode,
                returnUrl,
                paymentMethod,
                color,
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                dataCartLiveData.value =
                    Resource.success(
                        it.data
                    )
            }) {
                dataCartLiveData.value =
                    Resource.error(
                        ErrorResponse(it as? RetrofitException)
                    )
            })
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread, so submitCart must be called
     * from the main thread; the same holds for every method here that sets a loading state with
     * .value.
     */
    private fun cartLiveDataPost(){
        dataCartLiveData.value = Resource.loading()
    }

    /**
     * No loading state is published before the request. The whole response is wrapped on success,
     * and applyCode is sent as couponCode.
     */
    fun applyCourseCoupon(applyCode: String?, courseList: ArrayList<String>?) {
        disposable.add(dataManager.applyCourseCoupon(dataManager.getAccessToken(), buildCouponParams(courseList, applyCode))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                couponApplyLiveData.value =
                    Resource.success(it)
            }, {
                couponApplyLiveData.value =
                    Resource.error(
                        ErrorResponse(it as? RetrofitException)
                    )
            })
        )
    }

    /** Clears the home's cached screens only; dataManager.clearCache() would end the session. */
    fun clearCache() {
        dataManager.setCachedData(HashMap())
    }

    /**
     * Resets the offline sync manager and starts it again for orgId. Nothing happens if the
     * application is not a ValmeraApplication or has no sync manager.
     */
    fun refreshOfflineStore(orgId: Int) {
        (application as? ValmeraApplication)?.eventTracker?.let {
            it.disconnect()
            // Reconnects with the access token from the sync manager's own dataManager, not from
            // this view model's.
            it.connect(it.dataManager.getAccessToken(), orgId)
        }
    }

    /**
     * Both subscribeOn and observeOn use the io scheduler, so OfflineSyncHelper.sync runs off the
     * main thread. A null result is skipped, and offlineManager is passed on unchanged even when
     * it is null.
     */
    fun syncOfflineData(offlineManager: OfflineManager?) {
        disposable.add(
            dataManager.getOfflineItems().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.io())
                .subscribe(
                    {

                        it?.let { offlineItems ->
                            println("Response Offline Sync")
                            OfflineSyncHelper.sync(dataManager, offlineManager, offlineItems, false, null)
                        }

                    },
                    {
                    }
                )
        )
    }

    /**
     * Publishes loading, then the response's code as a string on success, or an error wrapping the
     * failure.
     */
    fun fetchBatchDetails(code: String?) {
        batchCodeLiveData.value = Resource.loading()
        disposable.add(
            dataManager.getBatchDetails(
                dataManager.getAccessToken(),
                code
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    batchCodeLiveData.value =
                        Resource.success(
                            it.code.toString()
                        )
                }, {
                    batchCodeLiveData.value =
                        Resource.error(
                            ErrorResponse(it as? RetrofitException)
                        )
                })
        )
    }

    /**
     * The success value is delivered with postValue, even though the loading state was set
     * directly. On failure nothing is written here, so observers keep seeing loading, and the
     * error goes to base through handleError.
     */
    fun fetchConversation() {
        conversationIdLiveData.value = Resource.loading()
        disposable.add(
            dataManager.getConversation(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    it.conversationDetail.conversationId.let { id ->
                        conversationIdLiveData.postValue(
                            Resource.success(id)
                        )
                    }
                }, {
                    handleError(it as? RetrofitException)
                })
        )
    }

    /**
     * The user type comes from getUserModel, which falls back to buildUserModel when base has no
     * model, and the international flag is reduced to a Boolean by AppUtils.isTrue. A failed
     * request writes nothing, so roadblockLiveData stays at loading.
     */
    fun fetchRoadblocks() {
        roadblockLiveData.value = Resource.loading()
        disposable.add(
            dataManager.getRoadblocks(
                dataManager.getAccessToken(),
                dataManager.getUserId(),
                UrlProvider.getOrgId().toInt(),
                getUserModel().type.toString(),
                AppUtils.isTrue(dataManager.getOrgSettings()?.data?.isInternational)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    roadblockLiveData.value =
                        Resource.success(it)
                }, {})
        )
    }

    /**
     * On success the reviewer flag is stored, using -1 when the response has none, and the global
     * ValmeraApplication.apiRetryCount is reset to zero.
     */
    fun fetchBottomTabs() {
        bottomTabsLiveData.value = Resource.loading()
        disposable.add(dataManager.getBottomTabs(dataManager.getAccessToken())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                dataManager.setIsReviewer(it.data?.isReviewer ?: -1)
                bottomTabsLiveData.value =
                    Resource.success(it)
                if (ValmeraApplication.apiRetryCount > 0) {
                    ValmeraApplication.apiRetryCount = 0
                }
            }, {
                (it as? RetrofitException).apply {
                    // Inside apply, this is the failure cast to RetrofitException, or null for any
                    // other throwable. Both the error value and the report use it, and the
                    // FETCH_BOTTOM_TABS tag is routed back to this method by both onRetry and
                    // onApiRetry.
                    bottomTabsLiveData.value =
                        Resource.error(
                            ErrorResponse(this)
                        )
                    reportError(
                        this,
                        null,
                        "FETCH_BOTTOM_TABS"
                    )
                }
            })
        )
    }

    /**
     * Does nothing, not even publish loading, when the session id is null; otherwise the id is
     * converted to Int for the request. On success a new TrialClassSuccessHandler is built with
     * the input data and this view model, then invoked with the response.
     */
    fun fetchTrialClassDeeplink(trialLiveClassData: TrialLiveClassData) {
        val sessionId = trialLiveClassData.sessionId
        if (sessionId != null) {
            trialDeeplinkLiveData.postValue(Resource.loading())
            disposable.add(
                dataManager.getTrialClassDeeplink(dataManager.getAccessToken(), sessionId.toInt())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        TrialClassSuccessHandler(trialLiveClassData, this)(it)
                    }, {
                        // A failure is both posted as an error and handed to base through
                        // handleError.
                        trialDeeplinkLiveData.postValue(Resource.error(it as? RetrofitException))
                        handleError(it as? RetrofitException)
                    })
            )
        }
    }

    /**
     * getSelectedUserId returns -1 when no user is selected, and that case is sent as a null user
     * id. For example, -1 becomes null, while 7 is sent as 7. The error Resource also carries the
     * batch id, so observers can tell which enrolment failed.
     */
    fun enrolInBatch(id: String?) {
        batchEnrolLiveData.value = Resource.loading()
        val userId = if (dataManager.getSelectedUserId() != -1) dataManager.getSelectedUserId() else null
        disposable.add(
            dataManager.enrolInBatch(dataManager.getAccessToken(), id, userId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    batchEnrolLiveData.value =
                        Resource.success(it.code.toString())
                }, {
                    batchEnrolLiveData.value =
                        Resource.error(
                            ErrorResponse(it as? RetrofitException), id
                        )
                })
        )
    }

    /**
     * Follows the standard pattern: loading, then the whole response on success, or an error
     * wrapping the failure.
     */
    fun fetchWelleNia() {
        welleNiaLiveData.value = Resource.loading()
        disposable.add(
            dataManager.getWelleNia(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    welleNiaLiveData.value =
                        Resource.success(it)
                }, {
                    welleNiaLiveData.value =
                        Resource.error(
                            ErrorResponse(it as? RetrofitException)
                        )
                })
        )
    }

    /**
     * The default is an empty event string. A response without options is treated as an error
     * whose ErrorResponse is null.
     */
    fun fetchCustomerFeedback(event: String? = "") {
        customerFeedbackLiveData.value = Resource.loading()
        disposable.add(
            dataManager.fetchCustomerFeedback(dataManager.getAccessToken(), event)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The cast to ErrorResponse? picks the Resource.error overload that takes an
                    // ErrorResponse, since other calls in this class pass an Exception or a
                    // RetrofitException.
                    if (it.customerFeedbackModel?.options == null)
                        customerFeedbackLiveData.value = Resource.error(null as ErrorResponse?)
                    else
                        customerFeedbackLiveData.value = Resource.success(it)
                }, {
                    customerFeedbackLiveData.value =
                        Resource.error(
                            ErrorResponse(it as? RetrofitException)
                        )
                })
        )
    }

    /**
     * Publishes into baseResponseLiveData: loading, then the whole response, or an error wrapping
     * the failure.
     */
    fun fetchCouponStatus() {
        baseResponseLiveData.value = Resource.loading()
        disposable.add(
            dataManager.getCouponStatus(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    baseResponseLiveData.value =
                        Resource.success(it)
                }, {
                    baseResponseLiveData.value =
                        Resource.error(
                            ErrorResponse(it as? RetrofitException)
                        )
                })
        )
    }

    /**
     * Sends the deeplink's paramOne, or null when there is no model, and publishes only the
     * response's data on success.
     */
    fun fetchGatewayPayload(deepLinkModel : DeeplinkModel?) {
       gatewaysLiveData.value = Resource.loading()
        disposable.add(
            dataManager.getGateways(dataManager.getAccessToken(), deepLinkModel?.paramOne)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    gatewaysLiveData.value =
                        Resource.success(it.data)
                }, {
                    gatewaysLiveData.value =
                        Resource.error(
                            ErrorResponse(it as? RetrofitException)
                        )
                })
        )
    }

    /**
     * No loading state is published; observers first see the success or error result.
     */
    fun submitFeedback(text: String?) {
        disposable.add(
            dataManager.submitFeedback(
                dataManager.getAccessToken(),
                text
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    feedbackSubmitLiveData.value =
                        Resource.success(it)
                }, {
                    feedbackSubmitLiveData.value =
                        Resource.error(
                            ErrorResponse(it as? RetrofitException)
                        )
                })
        )
    }

    fun fetchActiveSurveys() {
        activeSurveysLiveData.value = Resource.loading()
        // The try block catches only exceptions thrown while the request is being built and
        // subscribed. Failures of the request itself arrive in the error callback.
        try {
            disposable.add(
                dataManager.getActiveSurveys(dataManager.getAccessToken())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        activeSurveysLiveData.value =
                            Resource.success(it.data)
                    }, {
                        activeSurveysLiveData.value =
                            Resource.error(
                                ErrorResponse(it as? RetrofitException)
                            )
                    })
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Runs on Dispatchers.IO. Any exception is caught and ignored, and the result is not published
     * anywhere.
     */
    fun acceptTermsAndConditions() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                dataManager.acceptTermsAndConditions(dataManager.getAccessToken())
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Has three outcomes. With nothing stored, the stored data is cleared. With a reset pending,
     * the reset flag is cleared and then the data is cleared. Otherwise the stored JSON is parsed
     * and sent, and the data is cleared only after the server accepts it, so a failed send leaves
     * it in place for a later call.
     */
    fun syncSubscriber() {
        try {
            if (dataManager.isSubscriberDataEmpty()) {
                dataManager.setSubscriberData("", true)
            } else if (dataManager.isSubscriberResetPending()) {
                dataManager.setSubscriberResetPending(false)
                dataManager.setSubscriberData("", true)
            } else {

                // A parse failure, or any other exception in this method, is caught by the outer
                // catch and nothing is sent.
                val subscriberData = Gson().fromJson(
                    dataManager.getSubscriberData(),
                    SubscriberData::class.java
                )

                disposable.add(dataManager.updateSubscriber(dataManager.getAccessToken(), buildSubscriberParams(subscriberData))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        dataManager.setSubscriberData("", true)
                    }, {
                        ErrorLogger.logException(it)
                  }))
            }
        } catch (e: Exception) {

        }
    }

    // Re-runs the request that failed, identified by its tag
    override fun onApiRetry(
        bundle: Bundle?,
        tag: String?
    ) {
        // Tags not listed are ignored. Unlike onRetry, this method handles FETCH_ROADBLOCKS and
        // has no API_FORCE_UPDATE branch.
        when (tag) {
            "API_USER_DETAILS" -> fetchUserDetails()
            "API_ORG_DETAILS" -> fetchOrgDetails()
            "FETCH_ROADBLOCKS" -> fetchRoadblocks()
            "FETCH_BOTTOM_TABS" -> fetchBottomTabs()
        }
    }

    // Re-runs the request that failed, identified by its tag
    override fun onRetry(
        bundle: Bundle?,
        tag: String?
    ) {
        // API_FORCE_UPDATE needs the bundle written in checkForceUpdate; with a null bundle
        // nothing is retried.
        when (tag) {
            "API_USER_DETAILS" -> fetchUserDetails()
            "API_FORCE_UPDATE" -> if (bundle != null) {
                checkForceUpdate(bundle.getString("PARAM_ORG_CODE"), bundle.getString("PARAM_VERSION_NAME"))
            }
            "API_ORG_DETAILS" -> fetchOrgDetails()
            "FETCH_BOTTOM_TABS" -> fetchBottomTabs()
        }
    }

    /**
     * A result of -1 means no user is selected, as enrolInBatch and updateUserProfile assume.
     */
    fun buildSessionUserId(): Int {
        return dataManager.getSelectedUserId()
    }

    /**
     * Each build*LoginDetails method takes its shared user fields from buildUserModel and adds the
     * fields for its role from dataManager.
     */
    fun buildGuestLoginDetails(): GuestLoginDetails {
        return GuestLoginDetails(dataManager.getGuestId()).apply {
            user = buildUserModel()
        }
    }

    fun buildParentLoginDetails(): ParentLoginDetails {
        return ParentLoginDetails().apply {
            user = buildUserModel()
            parentId = dataManager.getParentId()
            // A TypeToken keeps the generic element type, so Gson builds ChildModel items rather
            // than maps. A null stored string makes fromJson return null, which leaves children
            // null.
            val childType = object : TypeToken<ArrayList<ChildModel>>() {}.type
            children = Gson().fromJson(dataManager.getChildrenJson(), childType)
        }
    }

    fun buildStudentLoginDetails(): StudentLoginDetails {
        return StudentLoginDetails().apply {
            user = buildUserModel()
            studentId = dataManager.getStudentId()
            // Works like the children list in buildParentLoginDetails, but with ParentModel items.
            val parentType = object : TypeToken<ArrayList<ParentModel>>() {}.type
            parents = Gson().fromJson(dataManager.getParentsJson(), parentType)
        }
    }

    // Shows the first sharing entry not shown before and remembers it as shown
    fun updateElmeRaData(organizationDetails: OrganizationDetails) {
        if (organizationDetails.elmeRaDataList != null) {
            var elmeRaData: ElmeRaData? = null
            val shownIds = dataManager.getShownElmeRaIds()
            // Replaces the list on the given object with one that has no nulls, so the caller's
            // OrganizationDetails is changed as well.
            organizationDetails.elmeRaDataList = organizationDetails.elmeRaDataList.filterNotNull()
            // With a remembered set, the first entry whose shareId is not in it is chosen and
            // recorded. For example, with the set {"a"} and entries a, b and c, entry b is shown
            // and the set becomes {"a","b"}. An entry with a null shareId is never recorded, so it
            // can be chosen again on every call.
            if (shownIds != null) {
                for (item in organizationDetails.elmeRaDataList) {
                    if (item != null && !shownIds.contains(item.shareId)) {
                        item.shareId?.let { shownIds.add(it) }
                        dataManager.setShownElmeRaIds(shownIds)
                        elmeRaData = item
                        break
                    }
                }
            } else if (organizationDetails.elmeRaDataList.size > 0) {
                elmeRaData = organizationDetails.elmeRaDataList[0]
                if (elmeRaData != null) {
                    val ids = HashSet<String>()
                    elmeRaData.shareId?.let { ids.add(it) }
                    dataManager.setShownElmeRaIds(ids)
                }
            }
            if (elmeRaData != null) {
                elmeRaLiveData.value = EventData(true, elmeRaData)
            }
        }
    }

    fun buildTutorLoginDetails(): TutorLoginDetails {
        return TutorLoginDetails().apply {
            user = buildUserModel()
            tutorId = dataManager.getTutorId()
            premiumType = dataManager.getPremiumType()
            // A null expiry stays null, while any other value is stored as its string form.
            premiumExpiry = dataManager.getPremiumExpiry()?.toString()
            premiumStatus = dataManager.getPremiumStatus()
        }
    }

    /**
     * Builds the user model from stored fields only; getUserModel uses it when base has no model.
     */
    fun buildUserModel(): UserBaseModel {
        return UserBaseModel().apply {
            bio = dataManager.getBio()
            dob = dataManager.getDob()
            email = dataManager.getEmail()
            id = dataManager.getUserId()
            imageUrl = dataManager.getImageUrl()
            mobile = dataManager.getMobile()
            name = dataManager.getName()
            type = dataManager.getType()
            isSubAdmin = dataManager.getIsSubAdmin()
        }
    }

    fun isOptionEnabled(): Boolean {
        return AppUtils.isTrue(dataManager.getOptionFlag())
    }

    fun isTutorialShown(): Boolean {
        return dataManager.isTutorialShown()
    }

    fun isRatingShown(): Boolean {
        return dataManager.isRatingShown()
    }

    fun getUserImageUrl():String {
        return dataManager.getImageUrl()
    }

    fun onUserDataLoaded(data: AllUserData?) {
        base.handleUserData(data)
    }

    fun onTutorLoaded(data: AllUserData?) {
        base.handleTutorData(data)
    }

    fun onParentLoaded(data: AllUserData?) {
        base.handleParentData(data)
    }

    fun onStudentLoaded(data: AllUserData?) {
        base.handleStudentData(data)
    }

    fun onGuestLoaded(data: AllUserData?) {
        base.handleGuestData(data)
    }

    /**
     * The JvmName annotation makes Java callers see the getter as isSignedIn.
     */
    @get:JvmName("isSignedIn")
    val isLoggedIn: Boolean
        get() = dataManager.getLoginStatus() == AppConstants.LoginMode.MODE_LOGGED_IN.type

    fun isDailyRefreshDue(): Boolean {
        val previousTime = dataManager.getLastRefreshTime()
        // 86,400,000 ms is 24 hours. For example, a last refresh 23 hours ago returns false, and
        // one 25 hours ago returns true.
        return System.currentTimeMillis() - previousTime >= 86400000L
    }

    /**
     * No loading state is published. On success, handleUserDetails runs first, even with null
     * data, and only then is allUserDataLiveData set.
     */
    fun fetchUserDetails() {
        disposable.add(
            dataManager.getUserDetails(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        handleUserDetails(response.data?.responseData)
                        // Null data is published as a generic error. Otherwise the global retry
                        // count is reset and the pending user-details refresh flag in RefreshState
                        // is cleared.
                        when {
                            response.data == null -> allUserDataLiveData.value = Resource.error(Exception("Error Occurred"))
                            else -> {
                                allUserDataLiveData.value = Resource.success(response.data.responseData)
                                if (ValmeraApplication.apiRetryCount > 0) ValmeraApplication.apiRetryCount = 0
                                if (RefreshState.userDetailsRefreshPending.value) {
                                    RefreshState.userDetailsRefreshPending.value = false
                                }
                            }
                        }
                    },
                    { throwable ->
                        if (throwable is RetrofitException)
                            // Only RetrofitException failures are reported, under the
                            // API_USER_DETAILS tag that both retry handlers route back here. Any
                            // failure still publishes the generic error.
                            reportError(throwable, null, "API_USER_DETAILS")
                        allUserDataLiveData.value = Resource.error(Exception("Error Occurred"))
                    }
                )
        )
    }

    /**
     * On success the global retry count is reset, the whole response goes through
     * handleOrgDetailsFull, and the pending org-details refresh flag is cleared.
     */
    fun fetchOrgDetails() {
        orgDetailsLiveData.value = Resource.loading()
        disposable.add(
            dataManager.getOrgDetails(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (ValmeraApplication.apiRetryCount > 0) ValmeraApplication.apiRetryCount = 0
                        handleOrgDetailsFull(response)
                        if (RefreshState.orgDetailsRefreshPending.value) {
                            RefreshState.orgDetailsRefreshPending.value = false
                        }
                    },
                    { throwable ->
                        val error = throwable is RetrofitException
                        // Every failure is published as an error, but only RetrofitException
                        // failures are reported under API_ORG_DETAILS for a retry.
                        orgDetailsLiveData.value = Resource.error(ErrorResponse(throwable as? RetrofitException))
                        if (error) reportError(throwable as RetrofitException, null, "API_ORG_DETAILS")
                    }
                )
        )
    }

    /** The user confirmed logging out: the stored session and the in-memory user data end. */
    fun setLogoutRequested(requested: Boolean) {
        // Passing false does nothing.
        if (!requested) return
        dataManager.clearUserSession()
        clearUserState()
        base.sendEvent(BaseActivity2.Action.Session.Cancel())
    }

    fun resetCache(){
        base.resetCache()
    }

    /**
     * Called from fetchUserDetails with possibly null data; the LiveData writes at the end still
     * happen when it is null.
     */
    fun handleUserDetails(data: AllUserData?) {
        val currentUserId = dataManager.getUserId()
        val previousUserId = dataManager.getPreviousUserId()
        // The stored user differs from the current one: reset the cached user state
        if (AppUtils.isValid(previousUserId) && previousUserId != currentUserId) {
            dataManager.setCachedData(HashMap())
            dataManager.clearUserData()
            base.sendEvent(BaseActivity2.Action.Session.Cancel())
            dataManager.setSelectedTab(-1)
        }
        // onUserDataLoaded always runs first, then at most one role handler. A null or unknown
        // user type runs none.
        onUserDataLoaded(data)
        when (data?.user?.type) {
            AppConstants.UserRole.TUTOR.value -> onTutorLoaded(data)
            AppConstants.UserRole.STUDENT.value -> onStudentLoaded(data)
            AppConstants.UserRole.PARENT.value -> onParentLoaded(data)
            AppConstants.UserRole.GUEST.value -> onGuestLoaded(data)
        }
        // Records the current time as the offline deletion start whenever a logged-in, subscribed
        // user's details load.
        if (isLoggedIn && isSubscribed()) {
            dataManager.setOfflineDeletionStartTime(System.currentTimeMillis())
            println("offlineDeletionStartTime: ${dataManager.getOfflineDeletionStartTime()}")
        }
        allUserLiveData.value = EventData(true, data)
        // Set even when no launch deeplink is present, so observers can receive null.
        deeplinkLiveData.value = data?.appLaunchDeepLink
    }

    /**
     * Publishes data that has already been loaded without the user-change check, the role handlers
     * or the offline timestamp that handleUserDetails applies.
     */
    fun handleAllUser(data: AllUserData) {
        allUserLiveData.value = EventData(true, data)
        allUserDataLiveData.value = Resource.success(data)
        deeplinkLiveData.value = data.appLaunchDeepLink
    }

    /**
     * Only publishes: toolbar items, then the loaded flag, then success. If the response, its data
     * or its organization details is null, a generic error is published instead.
     */
    fun handleOrgDetailsResponse(response: OrgDetailsResponse?) {
        response?.orgDetailsData?.organizationDetails?.let { organizationDetails ->
            toolbarItemsLiveData.value = EventData(true, organizationDetails.toolbarItems)
            organizationLoadedLiveData.value = true
            orgDetailsLiveData.value = Resource.success(response)
        } ?: run { orgDetailsLiveData.value = Resource.error(Exception("Error Occurred")) }
    }

    /**
     * Compared with handleOrgDetailsResponse, this also stores the voice-note and
     * notification-panel settings, checks category selection and passes the details to base
     * through applyOrganizationSettings, all before success is published.
     */
    fun handleOrgDetailsFull(response: OrgDetailsResponse?) {
        response?.orgDetailsData?.organizationDetails?.let { organizationDetails ->
            handleCategorySelection(organizationDetails)
            dataManager.setVoiceNotes(organizationDetails.isVoiceNotes)
            dataManager.setNotificationPanel(organizationDetails.isNotificationPanel)
            toolbarItemsLiveData.value = EventData(true, organizationDetails.toolbarItems)
            applyOrganizationSettings(organizationDetails)
            organizationLoadedLiveData.value = true
            orgDetailsLiveData.value = Resource.success(response)
        } ?: run { orgDetailsLiveData.value = Resource.error(Exception("Error Occurred")) }
    }

    fun handleCategorySelection(organizationDetails: OrganizationDetails?) {

        // Only the YES value sets the flag to true; nothing here ever sets it to false.
        if (organizationDetails?.toShowCategorySelection == AppConstants.TriState.YES.value)
            categorySelectionLiveData.value = true
    }

    fun setTutorLogin(isTutor: Boolean) {
        dataManager.setTutorLogin(isTutor)
    }

    fun isPermissionPopupDue():Boolean{
        // 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
        val type = 0

        val pref = ValmeraApplication.context.getSharedPreferences(
            "SETTING_PERMISSION_POPUP_TIME",
            type
        )

        // 172,800,000 ms is 48 hours, and a missing timestamp reads as 0, so the first check
        // returns true. For example, a popup shown 47 hours ago gives false.
        return System.currentTimeMillis() -
                pref.getLong("SETTING_PERMISSION_POPUP_LAST_TIME", 0) >=
                172800000L

    }

    fun savePermissionPopupTime(){
        val currentTime = System.currentTimeMillis()
        val type = 0

        val pref = ValmeraApplication.context.getSharedPreferences(
            "SETTING_PERMISSION_POPUP_TIME",
            type
        )

        // apply() writes to disk asynchronously, but the in-memory value is updated at once, so a
        // following isPermissionPopupDue already sees it.
        pref.edit().putLong("SETTING_PERMISSION_POPUP_LAST_TIME", currentTime).apply()
    }

    fun handleDeeplink(model: DeeplinkModel?, context: Context) {
        // The loading view is shown first, and every path hides it again, including success,
        // failure and the else branch taken for a null model or an unlisted paramOne.
        base.showLoading(true)
        // Inside the matched branches model is known to be non-null, because a null model gives a
        // null paramOne and falls through to else.
        when(model?.paramOne) {
            "POST" -> {
                disposable.add(dataManager.postDeeplinkApi(model.paramOne)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        base.showLoading(false)
                        base.showToast(
                            it.message
                        )
                        // Success
                    } ,{
                        // Failure
                        base.showLoading(false)
                    })
                )
            }

            "GET" -> {
                disposable.add(dataManager.getDeeplinkApi(model.paramOne)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        base.showLoading(false)
                        base.showToast(
                            it.message
                        )
                    }, {
                        // Failure
                        base.showLoading(false)
                    })
                )
            }
            "PUT" -> {
                disposable.add(dataManager.putDeeplinkApi(model.paramOne)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        base.showLoading(false)
                        base.showToast(
                            it.message
                        )
                    }, {
                        // Failure
                        base.showLoading(false)
                    })
                )
            }
            "DELETE" -> {
                disposable.add(dataManager.deleteDeeplinkApi(model.paramOne)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        base.showLoading(false)
                        base.showToast(
                            it.message
                        )
                    }, {
                        // Failure
                        base.showLoading(false)
                    })
                )
            }
            "GRAPH" -> {
                // Sends paramTwo as the query, using the model's variables object when it has one.
                // The token is added to that same object, so the model's own variables are changed
                // too.
                val body = JsonObject()
                body.addProperty("query", model.paramTwo)
                val variables = model.variables ?: JsonObject()
                variables.addProperty("token", dataManager.getAccessToken())
                body.add("variables", variables)
                disposable.add(dataManager.fetchStoreTabs(body)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // When the response carries a deeplink, it is routed with the given
                        // context before the loading view is hidden.
                        it.data?.deeplink?.let { it1 ->
                            DeeplinkRouter.routeDeeplink(context, it1)
                        }
                        base.showLoading(false)
                    }, {
                        // Failure
                        base.showLoading(false)
                    })
                )
            }
            else -> base.showLoading(false)
        }
    }

    fun getSessionToken() {
        // The body is built on the calling thread before the coroutine starts, so buildUserParams
        // marks UTM data as sent even if the request later fails.
        val requestParams = buildUserParams()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res =
                    dataManager.getAccessToken()
                        .let { dataManager.createSessionToken(it, requestParams) }
                // Only a successful response stores the token and sets the global
                // ValmeraApplication.isSessionRefreshed flag. Other responses and any exception
                // change nothing.
                if (res.isSuccessful) {
                    val response = res.body()
                    dataManager.setSessionToken(response?.data?.token)
                    ValmeraApplication.isSessionRefreshed = true
                }
            } catch (_: Exception) {

            }
        }
    }

    fun applyOrganizationSettings(organizationDetails: OrganizationDetails?) {
        base.handleOrganizationDetails(organizationDetails)
    }

    fun getSessionKey(): String? {
        return dataManager.getSessionKey()
    }

    fun getPendingCount():Int {
        return dataManager.getPendingCount()
    }

    fun resetRefreshCount(){
        dataManager.setRefreshCount(0)
    }

    fun storeUtm(utmModel: UtmModel?, utmId: String?) {
        // Sets the captured flag that buildUserParams checks before it attaches the UTM fields.
        dataManager.setUtmCaptured(true)
        dataManager.setUtmModel(utmModel,utmId)
    }

    fun getUserType(): Int = dataManager.getType()

    fun getDataManager(): DelegatingApiService = dataManager

    fun getStudentCount(): Int = dataManager.getStudentCount()

    fun setSelectedId(id: Int) {
        dataManager.setSelectedId(id)
    }

    fun fetchTermsAndConditions() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res =
                    dataManager.getTermsAndConditions(dataManager.getAccessToken())
                // A response that is not successful posts nothing. A success can still carry null
                // metadata, and an exception posts an error with a null ErrorResponse.
                if (res.isSuccessful) {
                    termsLiveData.postValue(Resource.success(res.body()?.termsAndConditionsData?.termsAndConditionsMeta))
                }
            } catch (_: Exception) {
                termsLiveData.postValue(Resource.error(null as ErrorResponse?))
            }
        }
    }

    fun updateUserProfile(displayImageUrl: String?) {
        base.showLoading(true)
        // A selected user id of -1 is sent as null. The loading view is hidden on both success and
        // failure, and a toast is shown only on success.
        disposable.add(dataManager.updateProfile(dataManager.getAccessToken(), displayImageUrl, if (buildSessionUserId() == -1) null else buildSessionUserId())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                base.showLoading(false)
                base.showToast(
                    it.message
                )
            }, {
                base.showLoading(false)
            }))
    }

    /**
     * Every error callback in this class that calls handleError ends up in base.handleError.
     */
    override fun handleError(error: RetrofitException?,bundle: Bundle?, tag: String?) = base.handleError(error,bundle, tag)

    /**
     * Used for the API_USER_DETAILS, API_ORG_DETAILS and FETCH_BOTTOM_TABS failures;
     * base.handleApiError receives the tag that the retry handlers switch on.
     */
    fun reportError(it: RetrofitException?, bundle : Bundle?, tag: String?) {
        base.handleApiError(it,bundle, tag)
    }

    /**
     * Used only by checkForceUpdate, which sends its failures to base.handleRetryError.
     */
    fun reportErrorAlt(it: RetrofitException?, bundle : Bundle?, tag: String?) {
        base.handleRetryError(it,bundle, tag)
    }

    /**
     * The BaseContract overrides from here on forward straight to base and add no logic of their
     * own.
     */
    override fun isNetworkConnected(): Boolean = base.isNetworkConnected()

    override fun isParentUser(): Boolean = base.isParentUser()

    override fun isGuestUser(): Boolean = base.isGuestUser()

    override fun getCachedOrganizationDetails() = base.getCachedOrganizationDetails()

    override fun getOrganizationDetails() = base.getOrganizationDetails()

    override fun isTutor(): Boolean = base.isTutor()

    override fun isTutorUser() = base.isTutorUser()

    override fun isStudentUser() = base.isStudentUser()

    override fun isSubscribed() = base.isSubscribed()

    override fun isPremiumUser(): Boolean = base.isPremiumUser()

    override fun getDeniedPermissions(vararg permissions: String?): List<Permission> = base.getDeniedPermissions(*permissions)

    override fun getPermissionStatuses(vararg permissions: String?): Array<Permission> = base.getPermissionStatuses(*permissions)

    /**
     * Falls back to building a model from stored fields when base returns null.
     */
    override fun getUserModel(): UserBaseModel = base.getUserModel() ?: buildUserModel()

    fun clearUserState() = base.clearUserState()

    override fun toggleProgressDialog(showProgressDialog: Boolean) = base.toggleProgressDialog(showProgressDialog)

    override fun toggleLoadingView(showProgressDialog: Boolean) = base.toggleLoadingView(showProgressDialog)

    override fun isSubAdminUser(): Boolean = base.isSubAdminUser()

    override fun onFolderSelected(folderName: String?) = base.onFolderSelected(folderName)

    override fun openFile(
        width: Int?,
        cid: String?,
        folderName: String?,
        url: String?,
        type: String?
    ) = base.openFile(width, cid, folderName, url, type)

    override fun selectBottomTab(bottomTabIndex: Int?) {
        base.selectBottomTab(bottomTabIndex)
    }
}
