/*
 * Presenter for the settings screen: getters read stored values from dataManager, while each
 * update call shows a progress dialog, sends one flag to the server on the io scheduler and
 * handles the result on the ui scheduler. Successful updates store the new value locally and show
 * a message; failures call the view's failure hook and, for Retrofit errors, hand onApiError a tag
 * and a Bundle. onRetry maps those tags back to the matching call, so every tag and PARAM_ key
 * written in an error path must match the ones it reads. All subscriptions go into
 * compositeDisposable.
 */
package app.settings

import android.os.Bundle
import android.text.TextUtils
import app.constants.AppConstants
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import javax.inject.Inject

class SettingsPresenter<V : SettingsView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SettingsPresenterContract<V> {

  companion object {}

  override fun getSettingsVersion(): Int {
    return dataManager.getVersionCode()
  }

  override fun setPushEnabled(isEnabled: Boolean) {
    dataManager.setDarkMode(isEnabled)
  }

  override fun setNotificationsEnabled(isEnabled: Boolean) {
    dataManager.setLoggedIn(isEnabled)
  }

  override fun isPushEnabled(): Boolean {
    return dataManager.isNotificationsEnabled()
  }

  /**
   * If there is no stored token, no request is sent and the progress dialog that was just shown is
   * dismissed again.
   */
  override fun removeDevice() {
    mvpView.showProgressDialog()
    // The value from getFcmToken2 identifies the device; it is sent with a false flag through
    // buildDeviceRequest.
    val deviceId = dataManager.getFcmToken2()
    if (!TextUtils.isEmpty(deviceId)) {

      compositeDisposable.add(dataManager.deleteUserDevicesJson(dataManager.getUserName(), buildDeviceRequest(deviceId, false))
              .subscribeOn(schedulerProvider.io())
              .observeOn(schedulerProvider.ui())
              .subscribe({ _ ->
                if (!isViewAttached) {
                  // Once the view is detached the result is dropped without touching it.
                  return@subscribe
                }
                mvpView.dismissProgressDialog()
                mvpView.onDeviceRemoved()
              }) { throwable: Throwable ->
                if (!isViewAttached) {
                  return@subscribe
                }
                mvpView.dismissProgressDialog()
                // Only Retrofit errors reach onApiError; other failures just close the dialog. The
                // null Bundle works because onRetry's API_REMOVE_DEVICE branch reads none.
                if (throwable is RetrofitException) {
                  onApiError(throwable, null, "API_REMOVE_DEVICE")
                }
              })

    } else {
      mvpView.dismissProgressDialog()
    }
  }

  override fun updateGroupStudySetting(isEnabled: Boolean) {
    mvpView.showProgressDialog()
    // The locally stored group-study value changes only after the server accepts the request.
    compositeDisposable.add(dataManager.updateUserSettings(dataManager.getUserName(), buildGroupStudyRequest(isEnabled))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ _ ->
              if (!isViewAttached) {
                return@subscribe
              }
              mvpView.dismissProgressDialog()
              saveGroupStudySetting(isEnabled)
              mvpView.showMessage(R.string.settings_updated)
            }) { throwable: Throwable ->
              if (!isViewAttached) {
                return@subscribe
              }
              mvpView.dismissProgressDialog()
              mvpView.onGroupStudySettingFailed()

              // The requested value goes into the Bundle under PARAM_GROUP_STUDY so a retry
              // resends the same choice.
              val bundle = Bundle()
              bundle.putBoolean("PARAM_GROUP_STUDY", isEnabled)

              if (throwable is RetrofitException) {
                onApiError(throwable, bundle, "API_GROUP_STUDY_SETTING")
              }
            })

  }

  /**
   * Each builder sends the flag as 1 or 0 under one key: buildEmailRequest(true) yields
   * {"email":1}.
   */
  private fun buildEmailRequest(isEnabled: Boolean): JsonObject {
    val params = JsonObject()
    params.addProperty("email", if (isEnabled) 1 else 0)

    return params
  }

  private fun buildGroupStudyRequest(isEnabled: Boolean): JsonObject {
    val params = JsonObject()
    params.addProperty("isGroupStudyEnabled", if (isEnabled) 1 else 0)

    return params
  }

  private fun buildSmsRequest(isEnabled: Boolean): JsonObject {
    val params = JsonObject()
    params.addProperty("sms", if (isEnabled) 1 else 0)

    return params
  }

  /**
   * A null or unknown tag does nothing; the setting branches call b!! and so need the Bundle their
   * error path built.
   */
  override fun onRetry(b: Bundle?, tag: String?) {
    tag?.let {
      when (tag) {
        "API_REMOVE_DEVICE" -> removeDevice()
        "API_EMAIL_SETTING" -> updateEmailSetting(b!!.getBoolean("PARAM_EMAIL_ON"));
        "API_SMS_SETTING" -> updateSmsSetting(b!!.getBoolean("PARAM_SMS_ON"))
        "API_GROUP_STUDY_SETTING" -> updateGroupStudySetting(b!!.getBoolean("PARAM_GROUP_STUDY"))
      }
    }
  }

  /**
   * A setting counts as on only when the stored value equals TriState YES; NO or any other value
   * reads as off.
   */
  override fun isEmailEnabled(): Boolean {
    return dataManager.getTabPosition() == AppConstants.TriState.YES.value
  }

  override fun isGroupStudyEnabled(): Boolean {
    return dataManager.getUserCount() == AppConstants.TriState.YES.value
  }

  /**
   * Stores the YES or NO TriState value; the save helpers are called only from success paths.
   */
  private fun saveEmailSetting(isEnabled: Boolean) {
    if (isEnabled) {
      dataManager.setSelectedBatchId(AppConstants.TriState.YES.value);
    } else {
      dataManager.setSelectedBatchId(AppConstants.TriState.NO.value);
    }
  }

  private fun saveGroupStudySetting(isEnabled: Boolean) {
    if (isEnabled) {
      dataManager.setSelectedTab4(AppConstants.TriState.YES.value);
    } else {
      dataManager.setSelectedTab4(AppConstants.TriState.NO.value);
    }
  }

  private fun saveSmsSetting(isEnabled: Boolean) {
    if (isEnabled)
      dataManager.tab3 = AppConstants.TriState.YES.value
    else
      dataManager.tab3 = AppConstants.TriState.NO.value
  }

  /**
   * Same flow as updateGroupStudySetting, with the email request, PARAM_EMAIL_ON and
   * API_EMAIL_SETTING.
   */
  override fun updateEmailSetting(isEnabled: Boolean) {
    mvpView.showProgressDialog()
    compositeDisposable.add(dataManager.updateUserSettings(dataManager.getUserName(), buildEmailRequest(isEnabled))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ _ ->
              if (!isViewAttached) {
                return@subscribe
              }
              mvpView.dismissProgressDialog()
              saveEmailSetting(isEnabled)
              mvpView.showMessage(R.string.email_settings_updated)
            }) { throwable: Throwable ->
              if (!isViewAttached) {
                return@subscribe
              }
              mvpView.dismissProgressDialog()
              mvpView.onEmailSettingFailed()

              val bundle = Bundle()
              bundle.putBoolean("PARAM_EMAIL_ON", isEnabled)
              if (throwable is RetrofitException) {
                onApiError(throwable, bundle, "API_EMAIL_SETTING");
              }
            })

  }

  /**
   * Same flow again for SMS, keyed by PARAM_SMS_ON and API_SMS_SETTING.
   */
  override fun updateSmsSetting(isEnabled: Boolean) {
    mvpView.showProgressDialog()
    compositeDisposable.add(dataManager.updateUserSettings(dataManager.getUserName(), buildSmsRequest(isEnabled))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ _ ->
              if (!isViewAttached) {
                return@subscribe
              }
              mvpView.dismissProgressDialog()
              saveSmsSetting(isEnabled)
              mvpView.showMessage(R.string.sms_settings_updated)
            }) { throwable: Throwable ->
              if (!isViewAttached) {
                return@subscribe
              }
              mvpView.dismissProgressDialog()
              mvpView.onSmsSettingFailed()

              val bundle = Bundle()
              bundle.putBoolean("PARAM_SMS_ON", isEnabled)
              if (throwable is RetrofitException) {
                onApiError(throwable, bundle, "API_SMS_SETTING")
              }
            })
  }

  override fun isSmsEnabled(): Boolean {
    return dataManager.isVideoMode()
  }

}
