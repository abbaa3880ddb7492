package co.valmera.app.ui.common.settings

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.config.UserRemovalViewModel
import app.settings.SettingsPresenterContract
import app.settings.SettingsView
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import javax.inject.Inject

/**
 * The user's settings: push, email, SMS and group study switches (the server ones are saved on the
 * device once the server accepts them; a refusal turns the switch back), the app's language, and
 * signing out, which removes this device and restarts the app at sign-in.
 */
class SettingsActivity : BaseActivity(), SettingsView {

    @Inject
    lateinit var presenter: SettingsPresenterContract<SettingsView>

    private lateinit var push: SwitchCompat
    private lateinit var email: SwitchCompat
    private lateinit var sms: SwitchCompat
    private lateinit var groupStudy: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSettings(this)
        setContentView(R.layout.activity_settings)
        presenter.attachView(this)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        push = findViewById(R.id.switch_push)
        email = findViewById(R.id.switch_email)
        sms = findViewById(R.id.switch_sms)
        groupStudy = findViewById(R.id.switch_group_study)
        bind(push, presenter.isPushEnabled()) { presenter.setPushEnabled(it) }
        bind(email, presenter.isEmailEnabled()) { presenter.updateEmailSetting(it) }
        bind(sms, presenter.isSmsEnabled()) { presenter.updateSmsSetting(it) }
        bind(groupStudy, presenter.isGroupStudyEnabled()) { presenter.updateGroupStudySetting(it) }
        findViewById<android.view.View>(R.id.tv_language).setOnClickListener {
            startActivity(Intent(this, LanguageSelectionActivity::class.java))
        }

        val removal = ViewModelProvider(this, viewModelFactory)[UserRemovalViewModel::class.java]
        removal.getRemoveUserResult().observe(this) { if (it.state) restartAtSignIn() }
        findViewById<android.view.View>(R.id.tv_sign_out).setOnClickListener { removal.removeUser("logout") }
    }

    private fun bind(view: SwitchCompat, checked: Boolean, onChange: (Boolean) -> Unit) {
        view.isChecked = checked
        view.setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
    }

    override fun onEmailSettingFailed() = revertTo(email, presenter.isEmailEnabled()) { presenter.updateEmailSetting(it) }

    override fun onSmsSettingFailed() = revertTo(sms, presenter.isSmsEnabled()) { presenter.updateSmsSetting(it) }

    override fun onGroupStudySettingFailed() = revertTo(groupStudy, presenter.isGroupStudyEnabled()) { presenter.updateGroupStudySetting(it) }

    /** A refused change turns the switch back to the saved value without sending it again. */
    private fun revertTo(view: SwitchCompat, checked: Boolean, onChange: (Boolean) -> Unit) {
        view.setOnCheckedChangeListener(null)
        bind(view, checked, onChange)
    }

    override fun onDeviceRemoved() = restartAtSignIn()

    /** The session ends on this device and the app starts again from the splash, which opens sign-in. */
    private fun restartAtSignIn() {
        dataManager.clearUserSession()
        startActivity(Intent(this, KSplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
