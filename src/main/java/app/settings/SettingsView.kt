/*
 * Callbacks the settings presenter uses to report failed updates and device removal.
 */
package app.settings

import app.mvp.MvpView

interface SettingsView : MvpView {

  fun onEmailSettingFailed()
  fun onSmsSettingFailed()
  fun onGroupStudySettingFailed()
  fun onDeviceRemoved()
}
