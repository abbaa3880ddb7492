/*
 * Runs the OTP step of sign-in through two view models: OtpViewModel sends or resends the OTP and
 * hands back a session id, and LoginViewModel verifies the typed OTP against that session.
 * onCreate builds a one-page pager that holds the OTP view and wires its buttons. It then starts
 * observing both view models and sends the first OTP. The login state routes the user on: a
 * refused OTP shows the error line, a success restarts at the splash in a fresh task, and a 404
 * carries the number, OTP and session into sign-up.
 */
package co.valmera.app.ui.common.loginV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import app.auth.viewmodel.OtpViewModel
import app.config.UrlProvider
import app.constants.AppConstants
import app.mvp.ErrorResponse
import app.mvp.Status
import app.signup.SignupDestination
import app.ui.binding.BottomSheetLoginBinding
import app.ui.binding.BottomSheetOtpVerifyBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.signup.SignUpActivityV2
import co.valmera.app.ui.common.splash.KSplashActivity

/**
 * The OTP sheet of sign-in: sends an OTP to the number entered on the landing screen and signs in
 * with the OTP the user types. A number with no account goes on to sign-up with the same OTP.
 */
class LoginBottomSheetActivity : BaseActivity() {

    private lateinit var binding: BottomSheetLoginBinding

    private lateinit var otpBinding: BottomSheetOtpVerifyBinding

    private lateinit var otpViewModel: OtpViewModel

    private lateinit var loginViewModel: LoginViewModel

    /**
     * Stays zero until a send or resend succeeds, so a verify tapped before then goes out with
     * session 0.
     */
    private var sessionId: Long = 0L

    /**
     * Both extras are read lazily from the launching intent, which newIntent fills; either one is
     * null if the intent lacks it.
     */
    private val countryExt: String? by lazy { intent.getStringExtra(EXTRA_COUNTRY_EXT) }

    private val mobile: String? by lazy { intent.getStringExtra(EXTRA_MOBILE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectLoginBottomSheet(this)
        binding = BottomSheetLoginBinding.inflate(layoutInflater)
        // The view is inflated against the pager for its layout params but not attached (false);
        // OtpPageAdapter adds it when the pager asks for page 0.
        otpBinding = BottomSheetOtpVerifyBinding.inflate(layoutInflater, binding.loginViewPager, false)
        setContentView(binding.root)
        binding.loginViewPager.adapter = OtpPageAdapter(otpBinding.root)
        binding.ivBack.setOnClickListener { finish() }
        otpViewModel = ViewModelProvider(this, viewModelFactory)[OtpViewModel::class.java]
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        otpBinding.tvLoginHeading.text = getString(R.string.verify_otp)
        // The country code and number are joined by a space, for example "+91 9876543210".
        otpBinding.tvEnterNumberEmail.text = getString(R.string.enter_a_otp_sent_to_mobile_number_for_verification, "$countryExt $mobile")
        otpBinding.tvErrorInfo.visibility = View.GONE
        otpBinding.tvSendAgain.setOnClickListener { sendOtp(true) }
        otpBinding.llVerifyOtp.setOnClickListener { onVerifyClick() }
        observeViewModels()
        sendOtp(false)
    }

    private fun sendOtp(again: Boolean) {
        // toInt() throws NumberFormatException if the org id string is not numeric.
        val orgId = UrlProvider.getOrgId().toInt()
        val event = AppConstants.EventType.LOGIN_EVENT.eventType
        // The first send and the resend take identical arguments and differ only in which
        // view-model call is made.
        if (again) otpViewModel.resendOtp(mobile, orgId, event, countryExt, true, null)
        else otpViewModel.sendOtp(mobile, orgId, event, countryExt, true, null)
    }

    private fun onVerifyClick() {
        val otp = otpBinding.etEnterOtp.text.toString().trim()
        // An empty OTP does nothing: no request is sent and the error line stays as it was.
        if (otp.isEmpty()) return
        // Hides the mark from an earlier refused OTP before the new attempt.
        otpBinding.tvErrorInfo.visibility = View.GONE
        loginViewModel.signIn(sessionId, otp, countryExt, mobile)
    }

    private fun observeViewModels() {
        otpViewModel.getOtpLiveData().observe(this) {
            when (it.status) {
                // Keeps the session id that both sign-in and the sign-up hand-off need; a success
                // without data leaves the previous id in place.
                Status.SUCCESS -> it.data?.let { response -> sessionId = response.sessionId }
                Status.ERROR -> showMessage(it.error?.message)
                else -> {}
            }
        }
        loginViewModel.getLoginStateLiveData().observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    when (it.data) {
                        // A refused OTP marks the input; the user types it again.
                        SignupDestination.OPEN_OTP -> otpBinding.tvErrorInfo.visibility = View.VISIBLE
                        // Signed in: the splash starts again and opens this user's home.
                        SignupDestination.OPEN_HOME -> {
                            // NEW_TASK together with CLEAR_TASK removes this sheet and the landing
                            // screen from the back stack, so Back cannot return to sign-in.
                            startActivity(Intent(this, KSplashActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            finish()
                        }
                        else -> {}
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    // Only an ErrorResponse that carries a retrofit exception yields a code; any
                    // other error ends in the generic message.
                    val error = (it.error as? ErrorResponse)?.retrofitException
                    // No account with this number: sign-up takes the same OTP session.
                    if (error?.getCode() == 404) {
                        // The OTP is read from the field again at this point, so sign-up gets
                        // whatever the field holds now.
                        startActivity(SignUpActivityV2.newIntent(this, countryExt, mobile,
                            otpBinding.etEnterOtp.text.toString().trim(), sessionId))
                        finish()
                    } else showMessage(error?.getErrorMessage() ?: getString(R.string.error_occured))
                }
                else -> {}
            }
        }
    }

    /** The sheet's one page: the OTP entry. */
    private class OtpPageAdapter(private val page: View) : PagerAdapter() {
        override fun getCount(): Int = 1

        /**
         * The page object is the view itself, so an identity check matches it.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removes the same view that instantiateItem added, so the view can be added again
            // when the pager recreates the page.
            container.removeView(item as View)
        }
    }

    companion object {
        private const val EXTRA_COUNTRY_EXT = "countryExt"
        private const val EXTRA_MOBILE = "mobile"

        /**
         * Builds the intent whose extras countryExt and mobile read back; a null argument comes
         * back as null.
         */
        fun newIntent(context: Context, countryExt: String?, mobile: String?): Intent =
            Intent(context, LoginBottomSheetActivity::class.java)
                .putExtra(EXTRA_COUNTRY_EXT, countryExt)
                .putExtra(EXTRA_MOBILE, mobile)
    }
}
