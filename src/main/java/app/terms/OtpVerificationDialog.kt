/*
 * Shows a bottom sheet that sends a one-time code to a mobile number or an email address as soon
 * as its view is built, takes the typed code, and verifies it through OtpViewModel. The ViewModel
 * exposes two streams: the send/resend stream supplies the session id and starts a one-second
 * resend countdown driven by a main-thread Handler, and the verification stream either marks the
 * input as wrong or dismisses the sheet and calls a SectionActions callback. onStop cancels the
 * pending countdown tick and onStart posts a new one.
 */
package app.terms

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.viewmodel.OtpViewModel
import app.constants.AppConstants
import app.constants.DeviceInfoProvider
import app.constants.ErrorLogger
import app.constants.NetworkUtils
import app.editprofile.di.SectionActions
import app.mvp.BaseDialogFragment
import app.mvp.ErrorResponse
import app.mvp.Status
import app.mvp.ViewModelFactory
import app.payment.di.isGreaterThan
import app.payment.di.isNotEmpty
import app.payment.di.setLoadingState
import app.payment.di.visibilityOf
import app.ui.binding.BottomSheetOtpVerifyBinding
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A non-empty mobileNumber selects the mobile flow in every method; otherwise email is used, and
 * extraParams is read only on the email verify path.
 */
class OtpVerificationDialog(
    private var vmFactory: ViewModelFactory,
    private var email: String?,
    private var bottomSheetCallback: SectionActions,
    private var source: String?,
    private var mobileNumber: String? = null,
    private var extraParams : HashMap<String,String>? = null,
) : BaseDialogFragment() {

    private lateinit var otpBinding: BottomSheetOtpVerifyBinding
    private lateinit var viewModel: OtpViewModel
    private var resendTick: Boolean = false
    private var resendFlagTrueFalse: Int = AppConstants.TriState.NO .value
    private var countRetry: Int = 0
    /**
     * Seconds left before resend is offered; each scheduled tick decrements it before posting.
     */
    private var resendTime: Int = 46
    companion object
    /**
     * Holds 0 until a successful send or resend supplies a session id, which every verify call
     * then passes on.
     */
    private var sessionId: Long = 0L
    private var runnable: Runnable? = null
    private var resendHandler: Handler? = null
    /**
     * Every edit re-evaluates the verify button and may clear a shown error.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(arg0: Editable) {
            updateVerifyButton()
        }
        override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }
        override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }
    }
    private fun setupClickListeners() {
        otpBinding.tvSendAgain.setOnClickListener { onResendOtpClick(it) }
        otpBinding.etEnterOtp.setOnClickListener { focusOtpInput(it) }
        otpBinding.llVerifyOtp.setOnClickListener { onVerifyClick(it) }
        otpBinding.ivVerifyBack.setOnClickListener { onCloseClick(it) }
    }

    private fun onResendOtpClick(view: View){
        clearErrorState()
        requestOtp()
    }

    private fun focusOtpInput(view: View){
        view.requestFocus()
    }

    private fun onVerifyClick(view: View) {
        // An empty input sends nothing.
        if (otpBinding.etEnterOtp.text.toString().isEmpty()) return
        val otp = otpBinding.etEnterOtp.text.toString()
        if(isNotEmpty(mobileNumber)) {
            // The organization's country ISO falls back to an empty string when no details are
            // available.
            viewModel.verifyMobileOtp(sessionId, "$otp",mobileNumber,viewModel.getOrganizationDetails()?.countryISO.orEmpty())
        }else{
            try {
                // The extra parameters are forwarded only when they contain a non-empty IFSC code
                // entry; exceptions thrown by either email call are printed and swallowed.
                if (isNotEmpty(extraParams?.get(AppConstants.BankDetailField.IFSC_CODE.value))){
                    viewModel.verifyEmailOtp(sessionId,otp,email,extraParams)
                }else {
                    viewModel.verifyEmailOtp(sessionId, "$otp", email)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    private fun onCloseClick(view: View){
        hideKeyboardAndDismiss()
    }

    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed and closes the sheet, because the dialog itself is made non-cancelable;
        // every other key is left to default handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                hideKeyboardAndDismiss()
                true
            }
            else -> false
        }
    }

    private fun updateVerifyButton() {
        // Passes true only for input of at least four characters, e.g. "123" gives false and
        // "1234" gives true.
        otpBinding.llVerifyOtp.setLoadingState(otpBinding.etEnterOtp.text.toString().isNotEmpty() && otpBinding.etEnterOtp.text.length >= 4)
        clearErrorState()
    }

    /**
     * Uses the first signature hash returned for this context as the OTP hash.
     */
    private fun getDeviceIdentifier(): String = DeviceInfoProvider(requireContext()).getSignatureHashes().first()

    private fun hideKeyboard(){
        view?.let { _ ->
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Runs only while the fragment has a view and uses the window token of the binding's
            // rootView.
            imm.hideSoftInputFromWindow(otpBinding.rootView.windowToken, 0)
        }
    }

    private fun observeViewModel(){
        viewModel.getOtpLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    // When offline the generating message is skipped and the resend action is
                    // shown again so the user can retry.
                    if(!NetworkUtils.isConnected(requireContext())){
                        showMessage(getString(R.string.no_internet_error))
                        updateResendVisibility(true)
                        return@observe
                    }
                    // Online loading hides the resend action while a code is generated.
                    updateResendVisibility(false)
                    showMessage(getString(R.string.lbl_otp_generate_msg))
                }
                Status.ERROR -> {
                    showError(it.error?.message)
                    updateResendVisibility(true)
                }
                Status.SUCCESS -> {
                   // A success with no data keeps the previous session id.
                   it.data?.let { response ->
                       sessionId = response.sessionId
                   }
                    // Restarts from 46 with the plain resend text, so the countdown shows 45 down
                    // to 1 before resend appears.
                    setResendCountdown(false)
                    scheduleResendTick(false)
                }
                else -> {}
            }
        }

        viewModel.getBaseResponseLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    hideLoading()
                    val errorBody = it.error
                    // Errors that are not an ErrorResponse with a nested error only stop the
                    // loading indicator.
                    if (errorBody is ErrorResponse && errorBody.error != null){
                        when (errorBody.error.code) {
                            // 406: close the sheet, then show the message
                            406 -> hideKeyboardAndDismiss()
                            // 400: mark the OTP input instead of showing a message
                            400 -> {
                                otpBinding.tvErrorInfo.visibility = View.VISIBLE
                                otpBinding.etEnterOtp.background = ErrorLogger.getDrawable(R.drawable.shape_rectangle_red_outline,context)
                                return@observe
                            }
                        }
                        // Reached for 406 after the dismiss and for every other code.
                        showError(errorBody.error.message)
                    }
                }
                Status.SUCCESS -> {
                    hideLoading()
                    // Both branches close the sheet before calling back: mobile verification
                    // reports onActionTwo, and email verification reports onActionThree.
                    if (isNotEmpty(mobileNumber)) {
                        hideKeyboardAndDismiss()
                        bottomSheetCallback.onActionTwo()
                    }else{
                        hideKeyboardAndDismiss()
                        bottomSheetCallback.onActionThree()
                    }
                }
                else -> {}
            }
        }
    }

    private fun requestOtp(){
        // Hidden at once so it cannot be tapped twice; the send stream shows it again on error or
        // when offline.
        otpBinding.tvSendAgain.visibility = View.GONE
        // Sends the same arguments as the first send in onCreateView, but through resendOtp.
        viewModel.resendOtp(
            mobileEmail = if(isNotEmpty(mobileNumber)) mobileNumber else email,
            viewModel.getSelectedOrganization()?.orgId,
            AppConstants.EventType.LOGIN_EVENT
                .eventType,
            viewModel.getOrganizationDetails()?.countryISO.orEmpty(),
            isNotEmpty(mobileNumber),
            source
        )

    }
    private fun clearErrorState(){
        // Resets the outline only if an error is showing and the input is not empty, so clearing
        // the field keeps the red state.
        if (otpBinding.tvErrorInfo.visibility == View.VISIBLE) {
            if (otpBinding.etEnterOtp.text.isNotEmpty()) {
                otpBinding.tvErrorInfo.visibility = View.GONE
                otpBinding.etEnterOtp.background = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r6,context)
            }
        }
    }

    private fun setResendCountdown(tick: Boolean) {
        // true gives 16 seconds and false gives 46.
        resendTime = if (tick) 16 else 46
    }
    private fun setupOtpScreen() {
        otpBinding.tvLoginHeading.text = getString(if (isNotEmpty(mobileNumber)) R.string.verify_your_identity else R.string.verify_your_email_address)
        otpBinding.tvEnterNumberEmail.text = if (isNotEmpty(mobileNumber)) {
            if(
                isGreaterThan(firstValue = mobileNumber?.length,9)
            )
                // Numbers longer than nine characters, as checked by isGreaterThan, have indices 2
                // to 7 masked, e.g. "0123456789" becomes "01******89"; shorter ones show the
                // invalid-number text.
                getString(R.string.enter_a_otp_sent_to_mobile_number_for_verification, mobileNumber?.replaceRange(2, 8, "******")) else getString(
                R.string.enter_valid_mobile_numer)
        } else {
            getString(R.string.please_enter_a_otp_to_updated_emailaddress_for_verification, email)

        }
        otpBinding.etEnterOtp.requestFocus()
        otpBinding.etEnterOtp.setText("")
        // Setup resets the retry count, which the countdown increments each time it reaches zero.
        countRetry = 0
        otpBinding.llVerifyOtp.setLoadingState(false)
        otpBinding.llVerifyOtp.setButtonState(false,
            getString(R.string.verify_otp), R.drawable.ic_lock_new)
        // The watcher is removed before it is added so that repeated setup leaves a single
        // registration.
        otpBinding.etEnterOtp.removeTextChangedListener(textWatcher)
        otpBinding.etEnterOtp.addTextChangedListener(textWatcher)
    }
    private fun scheduleResendTick(retry: Boolean) {
        resendTime--
        // kept so that onStop can cancel the pending tick
        resendHandler = Handler(Looper.getMainLooper())
        runnable = Runnable { onResendTick(retry) }
        resendHandler?.postDelayed(runnable as Runnable, 1000)
    }

    private fun onResendTick(retry: Boolean){
        // A tick arriving while the sheet is detached or hidden stops the chain without posting
        // another.
        if(!isAdded || !isVisible) return
        // At zero the countdown label gives way to the send-again action.
        if (resendTime <= 0) {
            countRetry++
            updateResendVisibility(true)
            return
        }
        otpBinding.tvResendCta.visibility = View.VISIBLE
        otpBinding.tvResendCta.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray100))
        if (retry) otpBinding.tvResendCta.text = getString(R.string.retry_via_call_in_seconds, resendTime.toString()) else
            otpBinding.tvResendCta.text = getString(R.string.resend_code_in, resendTime.toString())
        // Posts the next tick, which decrements the count before it is shown.
        scheduleResendTick(retry)
    }

    private fun updateResendVisibility(retry: Boolean){
        // A true value also hides the countdown label; false leaves the label as it is.
        if(retry) otpBinding.tvResendCta.visibility = View.GONE
        otpBinding.tvSendAgain.visibility = visibilityOf(retry)
    }

    private fun hideKeyboardAndDismiss(){
        hideKeyboard()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog reads theme.
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
        .apply {
            setCancelable(false)
            setOnKeyListener { dialog, keyCode, event ->  onDialogKey(dialog, keyCode, event)}
            setCanceledOnTouchOutside(false)
            // Opens fully expanded rather than peeking.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        otpBinding = BottomSheetOtpVerifyBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the ViewModel lives only as long as the sheet.
        viewModel = ViewModelProvider(this, vmFactory)[OtpViewModel::class.java]
        // The hash is set before the first send so that the request can use it.
        viewModel.setOtpHash(getDeviceIdentifier())
        val user = if(isNotEmpty(mobileNumber)) mobileNumber else email
        // The first code is requested before the observers are attached; observeViewModel then
        // receives the states of this request.
        viewModel.sendOtp(user, viewModel.getSelectedOrganization()?.orgId,AppConstants.EventType.LOGIN_EVENT
            .eventType, viewModel.getOrganizationDetails()?.countryISO.orEmpty(),
            isNotEmpty(mobileNumber),source)
        observeViewModel()
        setupClickListeners()
        setupOtpScreen()
        return otpBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    private var resendWhilePause: Boolean = false
    override fun onStart() {
        super.onStart()
        if(resendWhilePause){
            resendWhilePause = false
            scheduleResendTick(false)
        }
    }

    override fun onStop() {
        super.onStop()
        runnable?.let {
            resendHandler?.removeCallbacks(it)
        }
        // Set on every stop whether or not a tick was pending, so each following onStart posts a
        // new tick from the current count.
        resendWhilePause = true
    }
}
