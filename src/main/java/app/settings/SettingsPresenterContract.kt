/*
 * Operations the settings screen calls on its presenter: getters read local state, while the
 * update methods and removeDevice call the server and report back through SettingsView.
 */
package app.settings

import app.mvp.MvpPresenter

interface SettingsPresenterContract<V : SettingsView?> : MvpPresenter<V?> {
  fun getSettingsVersion(): Int
  fun setPushEnabled(isEnabled: Boolean)
  fun setNotificationsEnabled(isEnabled: Boolean)
  fun isPushEnabled(): Boolean
  fun removeDevice()
  fun updateGroupStudySetting(isEnabled: Boolean)
  fun isEmailEnabled(): Boolean
  fun isGroupStudyEnabled(): Boolean
  fun updateEmailSetting(isEnabled: Boolean)
  fun updateSmsSetting(isEnabled: Boolean)
  fun isSmsEnabled(): Boolean
}
