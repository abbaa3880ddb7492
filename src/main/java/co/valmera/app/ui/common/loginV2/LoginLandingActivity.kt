/*
 * Takes a mobile number for OTP sign-in. When the stored login status already reads logged-in, it
 * instead sends the user straight back through the splash without building any view. The country
 * is fixed to India's dialling code and ISO region. AppUtils2.validateMobile checks the input and
 * returns the number to pass on, and newIntent hands that number to the OTP sheet.
 */
package co.valmera.app.ui.common.loginV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.constants.AppConstants
import app.constants.AppUtils2
import app.ui.binding.LoginBinding
import co.edvin.yaakj.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.splash.KSplashActivity

/**
 * The sign-in landing screen that the splash opens when nobody is signed in: the user enters a
 * mobile number, and a number that parses as valid for the country goes on to the OTP sheet.
 */
class LoginLandingActivity : BaseActivity() {

    private lateinit var binding: LoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A signed-in parent who picked another ward lands here (DrawerBaseActivity.onChildSelected):
        // the splash opens the home again, now for that ward.
        if ((application as ValmeraApplication).dataManager.getLoginStatus() == AppConstants.LoginMode.MODE_LOGGED_IN.type) {
            startActivity(Intent(this, KSplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
            return
        }
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCcInitial.text = COUNTRY_EXT
        // Only OTP sign-in is offered: no guest, Truecaller or WhatsApp sign-in here.
        binding.clGuestLogin.visibility = View.GONE
        binding.tvLoginAsDifferentUser.visibility = View.GONE
        binding.layoutTruecallerWhatsapp.root.visibility = View.GONE
        binding.btnContinue.setOnClickListener { onContinue() }
    }

    private fun onContinue() {
        val (valid, number) = AppUtils2(application).validateMobile(binding.etMobile.text.toString().trim(), COUNTRY_ISO, COUNTRY_EXT)
        // If either check fails, the error shows on the field and the screen stays put; the number
        // validateMobile returns, not the raw text, is what goes on.
        if (!valid || number == null) {
            binding.etMobile.error = getString(R.string.enter_valid_mobile_numer)
            return
        }
        // This screen is not finished here, so Back from the OTP sheet returns to it.
        startActivity(LoginBottomSheetActivity.newIntent(this, COUNTRY_EXT, number))
    }

    companion object {
        const val COUNTRY_EXT = "+91"
        const val COUNTRY_ISO = "IN"

        fun newIntent(context: Context): Intent = Intent(context, LoginLandingActivity::class.java)
    }
}
