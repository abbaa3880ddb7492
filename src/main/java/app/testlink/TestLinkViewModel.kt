/*
 * Fetches a test link and refreshes the auth token through the injected data manager, publishing
 * results through public MutableLiveData fields. postValue is used throughout, so results can be
 * published from any thread. A token refresh sends the body from buildRefreshRequest; on success
 * it writes the returned token fields back into the data manager and posts the user name, and on
 * failure it posts a blank message to the same LiveData. onCleared disposes the shared
 * CompositeDisposable, which ends any request still running.
 */
package app.testlink

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import app.data.DelegatingApiService
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import javax.inject.Inject

class TestLinkViewModel @Inject constructor(val dataManager: DelegatingApiService, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val base: BaseActivity2)
    : ViewModel(), BaseContract {

    /**
     * These are public vars, so replacing either object detaches every observer already attached
     * to the old one.
     */
    var testLinkData: MutableLiveData<TestLinkModel> = MutableLiveData()
    var messageData: MutableLiveData<String> = MutableLiveData()
    fun loadTestLink(testId: Int) {
        val observable =
                dataManager.getTestLink(dataManager.userName, testId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())

        compositeDisposable.add(observable.subscribe({ testLink ->
            testLinkData.postValue(testLink)
        }
        ) { })
    }

    /**
     * orgId goes only into the request body, and the message LiveData tells observers which way
     * the refresh ended.
     */
    fun refreshAuthToken(orgId: Int) {
        compositeDisposable.add(dataManager.fetchAuthToken(buildRefreshRequest(orgId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ authTokenModel: AuthTokenModel ->

                    dataManager.sessionDeviceId = authTokenModel.authToken.token
                    dataManager.selectedOrgId = authTokenModel.authToken.tokenExpiryTime
                    // The deeplink hash is set only when a user name is stored.
                    dataManager.userName?.let { DeeplinkRouter.setHash(it) }
                    messageData.postValue(dataManager.userName)

                }
                ) { throwable: Throwable? ->
                    messageData.postValue("")

                })
    }

    /**
     * For orgId 12 the body is {"refreshToken": <stored token>, "orgId": 12}.
     */
    fun buildRefreshRequest(orgId: Int): JsonObject {

        val refreshToken = dataManager.refreshToken

        val params = JsonObject()
        params.addProperty("refreshToken", refreshToken)
        params.addProperty("orgId", orgId)
        return params
    }

    /**
     * True only when the stored login mode equals the type value of MODE_LOGGED_IN.
     */
    fun getIsLoggedInMode(): Boolean {
        return dataManager.loginMode == AppConstants.LoginMode.MODE_LOGGED_IN.getType()
    }

    /**
     * After dispose, RxJava disposes any later add() at once, so this instance should not start
     * new requests.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    fun getUserId(): String? {
        return dataManager.userName
    }


    override fun showProgress(flag: Boolean) {
        base.showProgress(flag)
    }


    /**
     * Progress, error and retry calls are handed straight to the BaseActivity2.
     */
    override fun handleError(e: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(e, bundle, tag)
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        base.onRetry(bundle, tag)

    }

}
