package co.valmera.app.ui.common.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.UrlProvider
import app.constants.AppConstants
import app.injection.splash.SplashViewModel
import app.mvp.Status
import app.ui.binding.SplashBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity

/**
 * The launcher: loads the organisation's settings, then opens sign-in when nobody is signed in,
 * or, once the signed-in user's bottom tabs load, that user's home.
 */
class KSplashActivity : BaseActivity() {

    private lateinit var binding: SplashBinding

    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSplash(this)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
        binding.retryLayout.buttonRetry.setOnClickListener { loadOrgSettings() }
        observeViewModel()
        loadOrgSettings()
    }

    private fun observeViewModel() {
        viewModel.getOrgSettingsLiveData().observe(this) {
            when (it.status) {
                // The reviewer flag is read before anything opens, whatever the settings call gave.
                Status.SUCCESS, Status.ERROR -> viewModel.fetchReviewer { openNext() }
                else -> {}
            }
        }
        viewModel.bottomTabs.observe(this) {
            when (it.status) {
                Status.SUCCESS -> openHome()
                Status.ERROR -> binding.retryLayout.root.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    private fun loadOrgSettings() {
        binding.retryLayout.root.visibility = View.GONE
        viewModel.fetchOrgSettings(this, UrlProvider.getOrgId().toInt(), UrlProvider.getOrgCode())
    }

    private fun openNext() {
        if (viewModel.isLoggedIn()) {
            viewModel.fetchBottomTabs()
        } else {
            startActivity(LoginLandingActivity.newIntent(this))
            finish()
        }
    }

    /** The home of the signed-in user's role. */
    private fun openHome() {
        val home = when (dataManager.getUserType()) {
            AppConstants.UserRole.TUTOR.value -> HomeActivity::class.java
            AppConstants.UserRole.PARENT.value -> ParentHomeActivity::class.java
            else -> StudentHomeActivity::class.java
        }
        startActivity(Intent(this, home))
        finish()
    }
}
