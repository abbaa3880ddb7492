/*
 * Loads and submits credit recharges for three kinds, "sms", "email" and "live", and exposes each
 * state through its own LiveData of Resource. Every load and recharge method follows one pattern:
 * it sets loading, calls dataManager on the io scheduler, observes on ui, then sets success or a
 * generic error. Each subscription is added to the injected compositeDisposable. The recharge
 * methods build their JSON bodies from the mutable fields planId, description and amount at call
 * time, so those fields must be set before a recharge starts. The BaseContract methods forward to
 * the injected BaseActivity2.
 */
package app.base.di

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.UrlProvider
import app.data.DelegatingApiService
import app.payment.di.isYes
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.credit.RechargeEmailData
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.credit.RechargeLiveHoursData
import co.valmera.app.data.model.credit.RechargeSmsData
import co.valmera.app.data.model.liveClasses.FetchLiveStreamData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.Gson
import com.google.gson.JsonObject
import schedulers.SchedulerProvider

class RechargeViewModel @Inject constructor(private val dataManager: DelegatingApiService,
                                            private val compositeDisposable: CompositeDisposable,
                                            private val schedulerProvider: SchedulerProvider,
                                            private val base: BaseActivity2) : ViewModel(), BaseContract {

    var firstTab: StudyMaterialTabModel? = null
    var secondTab: StudyMaterialTabModel? = null
    var selectedTab: StudyMaterialTabModel? = null
    private val headerData = MutableLiveData<Resource<RechargeHeaderData>>()
    private val smsDetails = MutableLiveData<Resource<SmsDetailsModel.SmsDetailsData>>()
    private val emailDetails = MutableLiveData<Resource<SmsDetailsModel.SmsDetailsData>>()
    private val liveStream = MutableLiveData<Resource<FetchLiveStreamData>>()
    private val smsRechargeResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val emailRechargeResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val liveRechargeResult = MutableLiveData<Resource<BaseResponseModel>>()
    /**
     * loadDetailsForType and rechargeForType take the kind as a parameter, so this field does not
     * steer either dispatcher.
     */
    var type: String = "sms"
    var description: String? = ""
    /**
     * planId is sent as rechargedEmail, credits or rechargedSMS depending on which builder runs,
     * and description is sent as paymentId.
     */
    var planId: Long? = 0
    var amount: Long = 0
    var previousType: String? = "sms"

    /**
     * A null or unknown kind matches no branch, so no request is made and no LiveData changes.
     */
    fun loadDetailsForType(type: String?) {
        when (type) {
            "sms" -> loadSmsDetails()
            "email" -> loadEmailDetails()
            "live" -> loadLiveStream()
        }
    }

    fun loadEmailDetails() {
        // Loading is set synchronously before the request, so observers see loading first.
        // setValue requires the main thread, so this method must be called from it.
        emailDetails.setValue(Resource.loading())
        dataManager.apply {
            // Inside apply, unqualified calls resolve against dataManager before this ViewModel.
            compositeDisposable.add(getEmailRechargeDetails(getUserName())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // Email details share SmsDetailsModel, so the payload is unwrapped from
                        // smsDetailsData just as for SMS.
                        emailDetails.setValue(Resource.success(it.smsDetailsData))
                    }, {
                        // The safe cast passes null for any throwable that is not a
                        // RetrofitException, so base.onError still runs but without the typed
                        // error.
                        onError(it as? RetrofitException, null, null)
                        // Observers receive only a generic message; the real cause reaches base
                        // only through onError.
                        emailDetails.setValue(Resource.error(Exception("Error Occurred")))
                    }))
        }
    }

    fun buildEmailRechargeRequest(): JsonObject? {
        // With planId 12, description "p1" and amount 499, the object holds rechargedEmail 12,
        // paymentId "p1" and totalAmount 499. Gson then turns it into a tree.
        val rechargeEmailData = RechargeEmailData(rechargedEmail = planId, paymentId = description, totalAmount = amount)
        return Gson()
                .toJsonTree(rechargeEmailData)
                .getAsJsonObject()
    }

    fun getEmailDetails(): LiveData<Resource<SmsDetailsModel.SmsDetailsData>> = emailDetails

    fun getHeaderData(): LiveData<Resource<RechargeHeaderData>> = headerData

    fun getLiveStream(): LiveData<Resource<FetchLiveStreamData>> = liveStream

    fun getSmsDetails(): LiveData<Resource<SmsDetailsModel.SmsDetailsData>> = smsDetails

    fun loadHeaderData() {
        headerData.setValue(Resource.loading())
        dataManager.apply {
            // The org id string is converted with toIntOrNull, so "42" becomes 42 and a
            // non-numeric id is passed as null rather than throwing.
            compositeDisposable.add(getRechargeHeader(getUserName(), UrlProvider.getOrgId().toIntOrNull(), 1, 1, 1)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        headerData.setValue(Resource.success(it))
                    }, {
                        onError(it as? RetrofitException, null, null)
                        headerData.setValue(Resource.error(Exception("Error Occurred")))
                    }))
        }
    }

    fun loadLiveStream() {
        liveStream.setValue(Resource.loading())
        dataManager.apply {
            compositeDisposable.add(getLiveRecharge(getUserName())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // Only the data field of the response reaches observers.
                        liveStream.setValue(Resource.success(it.data))
                    }, {
                        onError(it as? RetrofitException, null, null)
                        liveStream.setValue(Resource.error(Exception("Error Occurred")))
                    }))
        }
    }

    fun buildLiveHoursRequest(): JsonObject? {
        // With planId 3 and amount 250, the body carries credits 3 and totalAmount 250, with
        // description as paymentId.
        val rechargeLiveHoursData = RechargeLiveHoursData(credits = planId, totalAmount = amount, paymentId = description)
        return Gson()
                .toJsonTree(rechargeLiveHoursData)
                .getAsJsonObject()
    }

    /**
     * Login and user lookups are answered by base, not by this ViewModel.
     */
    override fun isLoggedIn(): Boolean = base.isLoggedIn()

    override fun getUserBaseModel(): UserBaseModel? = base.getUserBaseModel()

    fun buildSmsRechargeRequest(): JsonObject? {
        val rechargeSmsData = RechargeSmsData(rechargedSMS = planId, totalAmount = amount, paymentId = description)
        return Gson()
                .toJsonTree(rechargeSmsData)
                .getAsJsonObject()
    }

    fun loadSmsDetails() {
        smsDetails.setValue(Resource.loading())
        dataManager.apply {
            compositeDisposable.add(getSmsRechargeDetails(getUserName())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        smsDetails.setValue(Resource.success(it.smsDetailsData))
                    }, {
                        onError(it as? RetrofitException, null, null)
                        smsDetails.setValue(Resource.error(Exception("Error Occurred")))
                    }))
        }
    }

    /**
     * A logged-in user can always recharge because || short-circuits. Otherwise both dataManager
     * flags must pass isYes. For example, logged out with a passing startup flag but a failing
     * batch flag gives false.
     */
    fun canRecharge() = isLoggedIn() || (dataManager.getStartupCount().isYes() && dataManager.getBatchTabPosition().isYes())

    /**
     * The kinds map to the same three strings as loadDetailsForType; any other value is ignored.
     */
    fun rechargeForType(type: String?) {
        when (type) {
            "sms" -> rechargeSms()
            "email" -> rechargeEmail()
            "live" -> rechargeLive()
        }
    }

    fun rechargeEmail() {
        emailRechargeResult.setValue(Resource.loading())
        dataManager.apply {
            // The body is built at this moment, so later changes to planId, description or amount
            // do not affect a request already sent.
            compositeDisposable.add(rechargeEmailCoins(getUserName(), buildEmailRechargeRequest())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // The whole BaseResponseModel is passed on unchanged, so observers must
                        // check its contents themselves.
                        emailRechargeResult.setValue(Resource.success(it))
                    }, {
                        onError(it as? RetrofitException, null, null)
                        emailRechargeResult.setValue(Resource.error(Exception("Error Occurred")))
                    }))
        }
    }

    fun getEmailRechargeResult(): LiveData<Resource<BaseResponseModel>> = emailRechargeResult

    fun getLiveRechargeResult(): LiveData<Resource<BaseResponseModel>> = liveRechargeResult

    fun getSmsRechargeResult(): LiveData<Resource<BaseResponseModel>> = smsRechargeResult

    fun rechargeLive() {
        liveRechargeResult.setValue(Resource.loading())
        dataManager.apply {
            // Live recharges post to liveRechargeResult, which is separate from liveStream, so a
            // recharge does not overwrite the loaded details.
            compositeDisposable.add(rechargeLiveVideo(getUserName(), buildLiveHoursRequest())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        liveRechargeResult.setValue(Resource.success(it))
                    }, {
                        onError(it as? RetrofitException, null, null)
                        liveRechargeResult.setValue(Resource.error(Exception("Error Occurred")))
                    }))
        }
    }

    fun rechargeSms() {
        smsRechargeResult.setValue(Resource.loading())
        dataManager.apply {
            // This two-argument rechargeSms resolves to dataManager's call, not to this
            // no-argument method, because apply makes dataManager the nearer receiver and the
            // arity differs.
            compositeDisposable.add(rechargeSms(getUserName(), buildSmsRechargeRequest())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        smsRechargeResult.setValue(Resource.success(it))
                    }, {
                        onError(it as? RetrofitException, null, null)
                        smsRechargeResult.setValue(Resource.error(Exception("Error Occurred")))
                    }))
        }
    }

    /**
     * Every subscriber's error path in this class ends here, so error display and retry handling
     * are up to base.
     */
    override fun onError(e: RetrofitException?, anchor: Bundle?, coachId: String?) {
        base.onError(e, anchor, coachId)
    }

    /**
     * This and the remaining overrides only forward to base, so their behaviour depends entirely
     * on the activity that was injected.
     */
    override fun onRetry(anchor: Bundle?, coachId: String?) {
        base.onRetry(anchor, coachId)
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    override fun isNetworkAvailable(): Boolean {
        return base.isNetworkAvailable()
    }

    override fun setProgressVisible(shouldShow: Boolean) {
        base.setProgressVisible(shouldShow)
    }
}
