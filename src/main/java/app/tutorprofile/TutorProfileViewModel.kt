/*
 * Loads a tutor's bank details and submits profile updates, each exposed as a LiveData of Resource
 * going from loading to success or error. Network calls run on the io scheduler, report on the ui
 * scheduler and are kept in the shared CompositeDisposable. updateProfile builds its JSON body
 * with buildProfileRequest and, once the server reports success, stores name, bio and picture URL
 * locally through saveProfileFields. On a RetrofitException each call gives handleError a tag,
 * plus a Bundle of arguments for the update, and onRetry maps those back to the original call.
 */
package app.tutorprofile

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.JsonObject
import schedulers.SchedulerProvider

class TutorProfileViewModel @Inject constructor(
        val dataManager: DelegatingApiService,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        private val base: BaseActivity2
) : ViewModel(), BaseContract by base {

    private val _bankDetailsLiveData = MutableLiveData<Resource<TutorBankDetailsModel.TutorBankDetails?>>()
    val bankDetailsLiveData: LiveData<Resource<TutorBankDetailsModel.TutorBankDetails?>>
        get() = _bankDetailsLiveData

    private val _updateProfileLiveData = MutableLiveData<Resource<BaseResponseModel?>>()
    val updateProfileLiveData: LiveData<Resource<BaseResponseModel?>>
        get() = _updateProfileLiveData

    init {
        // Gives base this instance; BaseContract calls such as handleError are served by base,
        // while onRetry is overridden here.
        base.attach(this)
    }


    fun fetchBankDetails() {
        // Loading is posted on the calling thread, so this must be called from the main thread.
        _bankDetailsLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager
                .getBankAccounts(dataManager.getUserName())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ tutorBankDetails ->
                    _bankDetailsLiveData.setValue(Resource.success(tutorBankDetails.tutorBankDetails))
                }, { throwable ->
                    val e = throwable as? RetrofitException
                    (throwable as? RetrofitException)?.let { handleError(it, null, TUTOR_BANK_DETAILS_API) }
                    // Non-Retrofit failures skip handleError and produce an Error whose message is
                    // null; the error state is posted after handleError returns.
                    _bankDetailsLiveData.setValue(Resource.error(Error(e?.getErrorMessage())))
                }))
    }

    fun getSavedBeneficiaryName(): String? {
        return dataManager.getLanguage()
    }

    fun getSavedAccountNo(): String? {
        return dataManager.getCurrentUserId()
    }

    fun getSavedIfscCode(): String? {
        return dataManager.getSessionBearer()
    }

    fun getSavedBankName(): String? {
        return dataManager.getDeviceId6()
    }

    fun getSavedUserId(): String? {
        return dataManager.getAccessToken2()
    }


    fun saveProfileFields(name: String, bio: String, dpUrl: String?) {
        dataManager.setUserName(name)
        // A blank bio such as "  " leaves the stored value untouched and a null dpUrl skips its
        // write; name is stored in every case.
        if (!bio.isBlank()) {
            dataManager.setDeviceToken3(bio)
        }
        if (dpUrl != null) {
            dataManager.setSelectedBatchId(dpUrl)
        }
    }

    fun updateProfile(name: String, bio: String, dpUrl: String, beneficiaryName: String, accountNo: String, ifscCode: String) {
        _updateProfileLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager
                .updateProfile(dataManager.getUserName(),
                        buildProfileRequest(name, bio, dpUrl, beneficiaryName, accountNo, ifscCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ profileResponse ->
                    _updateProfileLiveData.setValue(Resource.success(profileResponse))
                    // Local fields are written here only after the server reports success, after
                    // observers have already seen the success state.
                    saveProfileFields(name = name, bio = bio, dpUrl = dpUrl)
                }, { throwable ->
                    val e = throwable as? RetrofitException
                    (throwable as? RetrofitException)?.let {
                        // Every argument goes into the Bundle so onRetry can rebuild the identical
                        // request; only RetrofitExceptions reach this retry path.
                        handleError(it, Bundle().apply {
                                putString(PARAM_NAME, name)
                                putString(PARAM_BIO, bio)
                                putString(PARAM_DP_URL, dpUrl)
                                putString(PARAM_BENEFICIARY_NAME, beneficiaryName)
                                putString(PARAM_ACCOUNT_NO, accountNo)
                                putString(PARAM_IFSC_CODE, ifscCode) }, UPDATE_PROFILE_API)
                    }
                    // The message comes from the RetrofitException when there is one, otherwise
                    // the Error carries a null message.
                    _updateProfileLiveData.setValue(Resource.error(Error(e?.getErrorMessage())))
                }))
    }

    fun buildProfileRequest(name: String, bio: String, imageUrl: String?, beneficiaryName: String, accountNo: String, ifscCode: String): JsonObject {
        return JsonObject().apply {
            addProperty("name", name)
            addProperty("bio", bio)
            // imageUrl is left out of the body when null; updateProfile itself always passes a
            // non-null String.
            imageUrl?.let {
                addProperty("imageUrl", it) }
            // Bank fields are added only when isTutor() is true; otherwise the body holds just
            // name, bio and possibly imageUrl.
            if (isTutor()) {
                val bankDetailsParam = JsonObject().apply {
                    if (!beneficiaryName.isBlank()) {
                        addProperty("beneficiaryName", beneficiaryName)
                    }
                    if (!accountNo.isBlank()) {
                        addProperty("accountNumber", accountNo)
                    }
                    if (!ifscCode.isBlank()) {
                        addProperty("ifscCode", ifscCode)
                    }
                }
                // Example: beneficiaryName "A", accountNo "" and ifscCode " " give bankDetails
                // {"beneficiaryName":"A"}; if all three are blank the bankDetails key is omitted.
                if (bankDetailsParam.size() > 0) {
                    add("bankDetails", bankDetailsParam)
                }
            }
        }
    }

    // Re-issues the API call identified by tag
    override fun onRetry(data: Bundle?, tag: String?) {
        if (tag == TUTOR_BANK_DETAILS_API) {
            fetchBankDetails()
        } else if (tag == UPDATE_PROFILE_API && data != null) {
            // The nested lets call updateProfile only when all six strings are present; any
            // missing key drops the retry without notice.
            data.getString(PARAM_NAME)?.let { name ->
                data.getString(PARAM_BIO)?.let { bio ->
                    data.getString(PARAM_DP_URL)?.let { dpUrl ->
                        data.getString(PARAM_BENEFICIARY_NAME)?.let { beneficiaryName ->
                            data.getString(PARAM_ACCOUNT_NO)?.let { accountNo ->
                                data.getString(PARAM_IFSC_CODE)?.let { ifscCode ->
                                    updateProfile(name, bio, dpUrl, beneficiaryName, accountNo, ifscCode)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Bundle keys shared by updateProfile's error handler and onRetry; changing one side
         * without the other breaks retry.
         */
        const val PARAM_NAME = "PARAM_NAME"
        const val PARAM_BIO = "PARAM_BIO"
        const val PARAM_DP_URL = "PARAM_DP_URL"
        const val PARAM_BENEFICIARY_NAME = "PARAM_BENEFICIARY_NAME"
        const val PARAM_ACCOUNT_NO = "PARAM_ACCOUNT_NO"
        const val PARAM_IFSC_CODE = "PARAM_IFSC_CODE"

        /**
         * Tags passed to handleError and compared in onRetry to choose which call to repeat.
         */
        const val UPDATE_PROFILE_API = "UPDATE_PROFILE_API"
        const val TUTOR_BANK_DETAILS_API = "TUTOR_BANK_DETAILS_API"

    }
}
