/*
 * Runs a recharge screen where the user picks one of three types (sms, email or live hours),
 * enters or bumps a unit count, sees subtotal, tax and total, and pays. onCreate checks network
 * and permission, registers observers on RechargeViewModel, reads tab and type extras, then
 * setupViews starts the loads whose results flow into applyRechargeDetails and the two cost
 * methods. The computed total lives in viewModel.amount, and the last chosen type in
 * viewModel.previousType; every payment path reads both. A payment goes straight to
 * rechargeForType, through CommonOnlinePayActivity, or, when the organization enables a wallet,
 * through WalletViewModel's balance, cart, order-status polling and rechargeWallet chain.
 */
package co.valmera.app.ui.tutor.commonrecharge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import co.edvin.yaakj.R
import co.valmera.app.data.model.credit.HeaderData
import co.valmera.app.data.model.liveClasses.FetchLiveStreamData
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.ui.binding.CommonRechargeBinding
import app.ui.binding.PaymentMethodSheetBinding
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DeeplinkRouter
import app.constants.PaymentIntentFactory
import app.payment.di.boldMatch
import app.payment.di.isGreaterThan
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.visibilityOf
import java.util.Locale
import kotlin.math.ceil
import app.mvp.Status
import app.base.di.RechargeViewModel
import wallet.PaymentStatusDialog
import wallet.WalletViewModel

/**
 * Activity driving both the direct recharge flow and the wallet flow; it holds the UI-side state
 * both flows share.
 */
class CommonRechargeActivity : BaseActivity() {

    companion object

    /**
     * Assigned in onCreate before any other method touches the views.
     */
    private lateinit var binding: CommonRechargeBinding
    /**
     * Holds tabs, selected type, computed amount, plan id and payment id for the whole screen.
     */
    private lateinit var viewModel: RechargeViewModel
    /**
     * Kept so a sheet already on screen is dismissed before a new one replaces it.
     */
    private var paymentStatusSheet: PaymentStatusDialog? = null
    /**
     * The WalletViewModel instance, created on first access; only wallet paths and the status
     * sheet's callbacks touch it.
     */
    private val rechargeViewModel: WalletViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(WalletViewModel::class.java)
    }
    /**
     * Stays 0.0 until a wallet balance load succeeds; the pay button opens the method sheet only
     * when this is above 0.
     */
    private var availableBalance: Double = 0.0

    /**
     * Result of the wallet payment screen. RESULT_OK with a PARAM_ID starts order-status polling,
     * whose states arrive in the getOrderStatusLiveData observer; RESULT_OK without an id only
     * shows an error; any other result code opens the failure sheet.
     */
    private val walletPayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("PARAM_ID")?.let { orderId ->
                rechargeViewModel.startOrderStatusPolling(orderId)
            } ?: run {
                showMessage(R.string.error_occured)
            }
        } else showPaymentStatusSheet(AppConstants.ResultStatus.FAILURE.value)
    }

    /**
     * Result of CommonOnlinePayActivity. Only RESULT_OK is acted on; a cancelled or failed payment
     * leaves the screen as it was.
     */
    private val onlinePayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when(result.resultCode) {
            Activity.RESULT_OK -> {
                // The returned payment id is stored on the view model for the recharge call;
                // without it no recharge is attempted.
                viewModel.description = result.data?.getStringExtra("PARAM_RAZORPAY_ID")
                if(viewModel.description == null) {
                    showMessage(R.string.error_occured)
                    return@registerForActivityResult
                }
                // Plan id falls back to the current unit count when PARAM_ID is missing or not
                // numeric, e.g. "abc" gives null from toLongOrNull and so getAmount() is used.
                val planId = result.data?.getStringExtra("PARAM_ID")?.toLongOrNull() ?: getAmount()
                setSelectedId(planId)
                // The amount the pay screen returns replaces viewModel.amount unchanged; missing
                // data or extra gives 0.
                val amount = result.data?.getLongExtra("PARAM_AMOUNT", 0) ?: 0
                viewModel.amount = amount
                // Recharges for the type the user last selected, not necessarily the type the
                // screen opened with.
                viewModel.rechargeForType(viewModel.previousType)
            }

            else -> {}
        }
    }

    /**
     * Shows the payment result sheet. Its callbacks act on the wallet: success reloads the
     * balance, error retries by topping up the shortfall, cancel does nothing.
     */
    private fun showPaymentStatusSheet(status: String) {
        paymentStatusSheet?.dismiss()
        paymentStatusSheet = PaymentStatusDialog(status, object : PaymentIntentFactory.PaymentCallback {
            override fun onSuccess() {
                rechargeViewModel.fetchWalletBalance()
            }

            override fun onError() {
                // Shortfall between the total and the wallet balance, e.g. amount 500 and balance
                // 120.0 give 380.0 to pay online.
                val balanceRemaining = viewModel.amount - availableBalance
                rechargeViewModel.rechargeRazorpay(availableBalance, balanceRemaining)
            }

            override fun onCancelled() {

            }
        })

        paymentStatusSheet?.show(supportFragmentManager, "PaymentStatusBottomSheet")
    }

    /**
     * Order matters: observers are registered before readIntentExtras and setupViews, and the
     * extras are read before setupViews, which fills default tabs only when none came in and loads
     * details for viewModel.type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelFactory).get(RechargeViewModel::class.java)

        // Offline: if the organization has a help-and-support deeplink it is opened, and the
        // screen closes either way.
        if (!viewModel.isNetworkAvailable()) {
            val deeplink = viewModel.getOrganizationDetails()?.helpAndSupport?.deeplink
            deeplink?.let {
                DeeplinkRouter.routeDeeplink(this, it, viewModel.getUserBaseModel()?.type)
            }
            finish()
        } else {
            // Users without recharge permission get a message and the screen closes before any
            // view is set up.
            if (viewModel.canRecharge()) {
                observeRechargeData()
                readIntentExtras()
                setupViews()
            } else {
                showMessage(getString(R.string.no_permission))
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is sent through the back dispatcher instead of finishing directly.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Live-hour pricing: subtotal = units × perLiveCost rounded to 2 decimals, tax = subtotal ×
     * tax% rounded, total = their sum truncated to a whole number. Example: 3 hours at 99.5 with
     * 18% tax gives 298.5, 53.73, and 352.23 stored as 352.
     */
    private fun updateLiveCost(liveStream: FetchLiveStreamData?) {
        binding.tvTotalSms.text = "${getAmount()}"
        val totalAmount = getAmount().toFloat().times(liveStream?.perLiveCost ?: -1f)
        val totalAmountXRounded = roundToTwoDecimals(totalAmount)
        val liveTaxPercent = liveStream?.tax ?: -1f
        val gst = roundToTwoDecimals(totalAmountXRounded * liveTaxPercent / 100)
        binding.apply {
            tvSubtotalSms.text = AppUtils.getInstance()
                .formatCurrency("${totalAmountXRounded}")
            tvGstSms.text = AppUtils.getInstance().formatCurrency("${gst}")
        }
        // toLong drops the fraction, so the amount charged is the whole-number part of the shown
        // subtotal plus tax.
        val total = roundToTwoDecimals(totalAmountXRounded + gst).toLong()
        viewModel.amount = total
        binding.tvPrice.text = AppUtils.getInstance().formatCurrency("${viewModel.amount}")
        val twoDecPrice = AppUtils.getInstance().formatCurrency("${viewModel.amount}", decimals = 2)
        binding.buttonPay.text = getString(R.string.recharge_for, twoDecPrice)
        // The clear link is drawn dimmed when no units are entered and in the primary colour
        // otherwise.
        if (getAmount() == 0L) binding.tvClear.setTextColor(ContextCompat.getColor(this@CommonRechargeActivity, R.color.colorSecondaryText))
        else binding.tvClear.setTextColor(ContextCompat.getColor(this@CommonRechargeActivity, R.color.colorPrimary))
    }

    /**
     * SMS/email pricing: subtotal = units × perSmsCost / 100, tax is added only when
     * smsDetails.tax is set, and the sum is truncated into viewModel.amount. Example: 1000 units
     * at 25 with 18% tax gives 250, 45.0 and 295.
     */
    private fun updateSmsCost(smsDetails: SmsDetailsModel.SmsDetailsData?) {
        binding.tvTotalSms.text = "${getAmount()}"
        val unitPrice = smsDetails?.perSmsCost ?: -1F
        val totalAmount = getAmount().toFloat().times(unitPrice) / 100
        val gstPrice = smsDetails?.tax?.let {
            roundToTwoDecimals(totalAmount * it / 100)
        } ?: 0F
        val formattedSubtotal = AppUtils.getInstance()
            .formatCurrency("${totalAmount}", decimals = 0)
        val formattedGst = AppUtils.getInstance()
            .formatCurrency("${gstPrice}")

        binding.apply {
            this.tvSubtotalSms.text = formattedSubtotal
            this.tvGstSms.text = formattedGst
        }

        val total = totalAmount + gstPrice
        viewModel.amount = total.toLong()
        binding.tvPrice.text = AppUtils.getInstance().formatCurrency("${viewModel.amount}")
        val formattedPrice = AppUtils.getInstance().formatCurrency("${viewModel.amount}", decimals = 2)
        binding.buttonPay.text = getString(R.string.recharge_for, formattedPrice)

        // The days estimate is hidden first and shown again only when the organization flag is on,
        // units are entered and averageSmsConsumed is above 0.
        binding.tvSmsDaysLeft.visibility = View.GONE
        val showEstimatedDays = viewModel.getOrganizationDetails()?.isSmsCostEnabled.isYes()

        if (showEstimatedDays) {
            // Reads the unit count straight from the field; the estimate divides it by the average
            // daily use.
            val amount = binding.tvSmsUnits.text.toString()
            if (amount.isNotEmpty()) {
                val shouldShowEstimatedDays = smsDetails != null &&
                        smsDetails.averageSmsConsumed isGreaterThan 0
                binding.tvSmsDaysLeft.visibility = shouldShowEstimatedDays.visibilityOf()
                if (shouldShowEstimatedDays) {
                    // Partial days round up, e.g. 1000 units at 30 per day gives 33.33 and shows
                    // 34.
                    val finalDays = ceil(
                        amount.toDouble()
                            .div(smsDetails?.averageSmsConsumed ?: 1)
                    ).toInt()
                    binding.tvSmsDaysLeft.apply {
                        val string = getString(R.string.sms_recharge_estimated_days, "$finalDays")
                        // Only the day number is bolded within the formatted sentence.
                        text = string.boldMatch("$finalDays")
                    }
                }
            }
        }
        if (getAmount() == 0L) binding.tvClear.setTextColor(ContextCompat.getColor(this@CommonRechargeActivity, R.color.colorSecondaryText))
        else binding.tvClear.setTextColor(ContextCompat.getColor(this@CommonRechargeActivity, R.color.colorPrimary))
    }

    /**
     * Fills the three tabs from JSON extras: PARAM_TAB_ONE_DETAILS becomes selectedTab (primary
     * tile), TWO becomes firstTab (secondary), THREE becomes secondTab (last). Gson returns null
     * for a missing extra, which lets setupViews apply its defaults.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            val jsonParser = Gson()
            val tabOne = intent!!.getStringExtra("PARAM_TAB_ONE_DETAILS")
            viewModel.selectedTab = jsonParser.fromJson(tabOne, StudyMaterialTabModel::class.java)

            val tabTwo = intent!!.getStringExtra("PARAM_TAB_TWO_DETAILS")
            viewModel.firstTab = jsonParser.fromJson(tabTwo, StudyMaterialTabModel::class.java)

            val tabThree = intent!!.getStringExtra("PARAM_TAB_THREE_DETAILS")
            viewModel.secondTab = jsonParser.fromJson(tabThree, StudyMaterialTabModel::class.java)

            val preSelectedType = intent!!.getStringExtra("PARAM_TYPE_PRE_SELECTED")
            // A pre-selected type overrides the view model's default type only when one is
            // supplied.
            if (preSelectedType.isNotEmpty()) {
                viewModel.type = preSelectedType.toString()
            }

            // previousType starts equal to type so paying without tapping a tile still charges for
            // the type that was loaded.
            viewModel.previousType = viewModel.type
        }
    }

    /**
     * Wires the pay button and the three type tiles; tile listeners are set once, while quick-add
     * and clear listeners are rebuilt in applyRechargeDetails.
     */
    private fun setupClickListeners() {
        binding.buttonPay.setOnClickListener {
            // Zero units never start a payment; the user is asked for a non-zero value.
            if (getAmount() == 0L) {
                showMessage(R.string.select_non_zero_value)
            }
            else {
                val isWallet = viewModel.getOrganizationDetails()?.isWalletEnabled.isYes()
                // The method sheet appears only with the wallet enabled and a positive balance;
                // otherwise the online payment starts directly with the unit count as plan id.
                if (isWallet && availableBalance > 0) {
                    showPaymentMethodSheet()
                } else {
                    startPayment(
                        viewModel.amount,
                        getAmount(),
                        viewModel.previousType
                    )
                }
            }
        }

        // Each tile loads details for its tab's type, records that type as previousType for later
        // payments, outlines itself in the primary colour and resets the other two to gray.
        binding.llPrimaryChoice.setOnClickListener {
            viewModel.loadDetailsForType(viewModel.selectedTab?.type)
            viewModel.previousType = viewModel.selectedTab?.type
            binding.llPrimaryChoice.background = ContextCompat.getDrawable(
                this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_primary_r8
            )
            binding.llSecondaryChoice.background = ContextCompat.getDrawable(
                this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_gray_r8
            )
            binding.llLastChoice.background = ContextCompat.getDrawable(
                this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_gray_r8
            )
        }

        binding.llSecondaryChoice.setOnClickListener {
            viewModel.loadDetailsForType(viewModel.firstTab?.type)
            viewModel.previousType = viewModel.firstTab?.type
            binding.llSecondaryChoice.background = ContextCompat.getDrawable(
                this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_primary_r8
            )
            binding.llPrimaryChoice.background = ContextCompat.getDrawable(
                this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_gray_r8
            )
            binding.llLastChoice.background = ContextCompat.getDrawable(
            this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_gray_r8
            )
        }

        binding.llLastChoice.setOnClickListener {
            viewModel.loadDetailsForType(viewModel.secondTab?.type)
            viewModel.previousType = viewModel.secondTab?.type
            binding.llLastChoice.background = ContextCompat.getDrawable(
                this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_primary_r8
            )
            binding.llPrimaryChoice.background = ContextCompat.getDrawable(
                this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_gray_r8
            )
            binding.llSecondaryChoice.background = ContextCompat.getDrawable(
                this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_gray_r8
            )
        }

    }

    // Payment type id passed along with a wallet recharge
    private fun getPaymentTypeId(type: String?): Int {
        // email maps to 3, live to 5, and any other value, including sms and null, to 1.
        return when(type) {
            "email" -> 3
            "live" -> 5
            else -> 1
        }
    }

    /**
     * Unit count entered by the user; an empty field is 0, otherwise the text is parsed with
     * toLong, so it must hold only digits within Long range.
     */
    private fun getAmount(): Long {
       return if(binding.tvSmsUnits.text == null || binding.tvSmsUnits.text.length == 0) 0
        else binding.tvSmsUnits.text.toString().toLong()
    }

    /**
     * Puts the remaining-count label under each tile, looked up by that tile's tab type.
     */
    private fun bindHeaders(data: HeaderData?){
        val primaryType = viewModel.selectedTab?.type
        val secondaryType = viewModel.firstTab?.type
        val lastType = viewModel.secondTab?.type

        bindHeaderText(data, this@CommonRechargeActivity, binding.tvPrimaryLeftText, primaryType)
        bindHeaderText(data, this@CommonRechargeActivity, binding.tvSecondaryLeftText, secondaryType)
        bindHeaderText(data, this@CommonRechargeActivity, binding.tvLastLeftText, lastType)
    }

    private fun bindHeaderText(data: HeaderData?, activity: CommonRechargeActivity, view: TextView, type: String?) {
        // sms and email read their own counts; every other type, including null, reads
        // liveCreditCount.
        val countText = when (type) {
            "sms" -> data?.smsCount.toString()
            "email" -> data?.emailCount.toString()
            else -> data?.liveCreditCount.toString()
        }

        view.text = activity.getString(R.string.left_text_template, countText)
    }

    /**
     * Restores the main content after payment polling by hiding the full-screen progress layout.
     */
    private fun hidePaymentProgress() {
        binding.llProgress.root.makeGone()
        binding.clMain.makeVisible()
    }

    /**
     * Registers observers for header counts, per-type details and per-type recharge results; each
     * maps LOADING to the progress indicator and ERROR to hiding it and reporting the message.
     */
    private fun observeRechargeData() {
        viewModel.getHeaderData().observe(this@CommonRechargeActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    bindHeaders(it.data?.data)
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    onError(it.error?.localizedMessage)
                }

                Status.LOADING -> showProgress()
            }
        }

        viewModel.getSmsDetails().observe(this@CommonRechargeActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    // Loaded details reset and rebuild the pricing area for the type that arrived.
                    applyRechargeDetails(
                        type = "sms",
                        smsDetails = it.data,
                        liveStream = null
                    )
                }

                Status.ERROR -> {
                    hideProgress()
                    onError(it.error?.localizedMessage)
                }

                Status.LOADING -> showProgress()
            }
        }

        viewModel.getEmailDetails().observe(this@CommonRechargeActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    // Email details use the SMS details model and so are priced by updateSmsCost.
                    applyRechargeDetails(
                        type = "email",
                        smsDetails = it.data,
                        liveStream = null
                    )
                }

                Status.ERROR -> {
                    hideProgress()
                    onError(it.error?.localizedMessage)
                }

                Status.LOADING -> showProgress()
            }
        }

        viewModel.getLiveStream().observe(this@CommonRechargeActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    applyRechargeDetails(
                        type = "live",
                        smsDetails = null,
                        liveStream = it.data
                    )
                }

                Status.ERROR -> {
                    hideProgress()
                    onError(it.error?.localizedMessage)
                }

                Status.LOADING -> showProgress()
            }
        }

        viewModel.getSmsRechargeResult().observe(this@CommonRechargeActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    showMessage(getString(R.string.sms_recharge_success))
                    // A successful recharge closes the screen after the success message.
                    finish()
                }

                Status.ERROR -> {
                    hideProgress()
                    // On failure the payment id kept from onlinePayLauncher is cleared before the
                    // error is shown.
                    viewModel.description = ""
                    onError(it.error?.localizedMessage)
                }

                Status.LOADING -> showProgress()
            }
        }

        viewModel.getEmailRechargeResult().observe(this@CommonRechargeActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    showMessage(getString(R.string.email_recharge_success))
                    finish()
                }

                Status.ERROR -> {
                    hideProgress()
                    viewModel.description = ""
                    onError(it.error?.localizedMessage)
                }

                Status.LOADING -> showProgress()
            }
        }

        viewModel.getLiveRechargeResult().observe(this@CommonRechargeActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    showMessage(getString(R.string.live_stream_recharge_success))
                    finish()
                }

                Status.ERROR -> {
                    hideProgress()
                    viewModel.description = ""
                    onError(it.error?.localizedMessage)
                }

                Status.LOADING -> showProgress()
            }
        }
    }

    /**
     * Called only from setupViews when the wallet is enabled; it chains balance, cart, order
     * status and wallet recharge results.
     */
    private fun observeWalletData() {
        rechargeViewModel.getBalanceLiveData().observe(this@CommonRechargeActivity) {
            when(it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { balance ->
                        binding.buttonPay.text = getString(R.string.proceed_to_payment)
                        availableBalance = balance.availableCredits
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                }
                Status.LOADING -> showProgress()
            }
        }

        rechargeViewModel.getCartLiveData().observe(this@CommonRechargeActivity) {
            when(it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    // The cart result is a pair turned into the wallet payment intent; its result
                    // returns through walletPayLauncher.
                    it.data?.let { payment ->
                        val intent = PaymentIntentFactory.createPaymentIntent(
                            this@CommonRechargeActivity, payment.first, payment.second
                        )
                        walletPayLauncher.launch(intent)
                    }

                }

                Status.ERROR -> {
                    hideProgress()
                }
                Status.LOADING -> showProgress()
            }
        }

        rechargeViewModel.getOrderStatusLiveData().observe(this@CommonRechargeActivity) {
            when(it.status) {
                Status.SUCCESS -> {
                    // Polling finished, so the main content is shown again before the status is
                    // acted on.
                    hidePaymentProgress()
                    when(it.data?.status) {
                        AppConstants.ResultStatus.PENDING.value -> showPaymentStatusSheet(AppConstants.ResultStatus.PENDING.value)

                        AppConstants.ResultStatus.SUCCESS.value -> {
                            // Only a SUCCESS status credits the wallet recharge, with the total
                            // ×100, e.g. 295 becomes 29500, plus the unit count and type id;
                            // PENDING and any other status open the sheet instead.
                            val paidInPaisa = viewModel.amount * 100
                            rechargeViewModel.rechargeWallet(
                                paidInPaisa, getAmount(), getPaymentTypeId(viewModel.previousType)
                            )
                        }

                        else ->  showPaymentStatusSheet(AppConstants.ResultStatus.FAILURE.value)
                    }
                }

                Status.ERROR -> {
                    hidePaymentProgress()
                    showPaymentStatusSheet(AppConstants.ResultStatus.FAILURE.value)
                }

                Status.LOADING -> {
                    // While polling, the main content is replaced by the progress layout, which
                    // also blocks back presses.
                    showPaymentProgress()
                }
            }
        }

        rechargeViewModel.getRechargeLiveData().observe(this@CommonRechargeActivity) {
            when(it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    showMessage(getString(R.string.sms_recharge_success))
                    finish()
                }

                Status.ERROR -> {
                    hideProgress()
                    viewModel.description = ""
                    onError(it.error?.localizedMessage)
                }
                Status.LOADING -> showProgress()
            }
        }

        // Drives the progress bar inside the payment progress layout.
        rechargeViewModel.getProgressLiveData().observe(this@CommonRechargeActivity) {
            binding.llProgress.progressBar.progress = it
        }
    }

    /**
     * Rounds via a US-locale format so the decimal separator is a dot and toFloat can parse it,
     * e.g. 53.7345 becomes 53.73.
     */
    private fun roundToTwoDecimals(value: Float): Float {
        return String.format(Locale.US, "%.2f", value).toFloat()
    }

    /**
     * Every caller passes the unit count, or a plan id returned by the pay screen.
     */
    private fun setSelectedId(planId: Long?) {
        viewModel.planId = planId
    }

    /**
     * A zero total recharges directly without payment; otherwise CommonOnlinePayActivity is opened
     * with the amount ×100, e.g. 295 becomes 29500. A total can be 0 with units entered when it is
     * below 1, e.g. 1 unit at perSmsCost 25 with no tax gives 0.25, truncated to 0.
     */
    private fun startPayment(amount: Long, planId: Long?, type: String?) {
        setSelectedId(planId)
        if (amount == 0L) {
            viewModel.rechargeForType(type)
        } else {
            val intent = Intent(this@CommonRechargeActivity, CommonOnlinePayActivity::class.java)
                .putExtra("PARAM_AMOUNT", amount * 100)
                .putExtra("PARAM_ID", planId.toString())
                .putExtra("PARAM_ID_LABEL", type)
            onlinePayLauncher.launch(intent)
        }
    }

    /**
     * Rebuilds the pricing area for newly loaded details. Listeners capture this call's details,
     * so each new load replaces them; exactly one of smsDetails and liveStream is non-null from
     * the observers.
     */
    @SuppressLint("SetTextI18n")
    private fun applyRechargeDetails(
        type: String?,
        smsDetails: SmsDetailsModel.SmsDetailsData?,
        liveStream: FetchLiveStreamData?,
    ) {
        resetRechargeFields()
        // Clearing empties the count and reprices; it branches on the type this data was loaded
        // for.
        binding.tvClear.setOnClickListener {
            binding.tvSmsUnits.text = ""
            if (type == "live") {
                updateLiveCost(liveStream)
            } else {
                updateSmsCost(smsDetails)
            }
        }

        // Quick-add buttons add 1×, 2× or 5× the minimum to the current count, e.g. 100 entered
        // with a minimum of 500 and the 2× button gives 1100; they branch on previousType.
        binding.tvMinSms.setOnClickListener {
            if (viewModel.previousType == "live") {
                val totalHr = getAmount() + (liveStream?.minimumLive ?: 0)
                binding.tvSmsUnits.text = "$totalHr"
                updateLiveCost(liveStream)
            } else {
                binding.tvSmsUnits.text = "${getAmount() + (smsDetails?.minimumSMS ?: 0)}"
                updateSmsCost(smsDetails)
            }
        }
        binding.tvMinSms2x.setOnClickListener {
            if (viewModel.previousType == "live") {
                val totalHr = getAmount() + (liveStream?.minimumLive?.times(2) ?: 0)
                binding.tvSmsUnits.text = "$totalHr"
                updateLiveCost(liveStream)
            }else {
                binding.tvSmsUnits.text = "${getAmount() + (smsDetails?.minimumSMS?.times(2) ?: 0)}"
                updateSmsCost(smsDetails)
            }
        }
        binding.tvMinSms5x.setOnClickListener {

            if (viewModel.previousType == "live") {
                val totalHr = getAmount() + (liveStream?.minimumLive?.times(5) ?: 0)
                binding.tvSmsUnits.text = "$totalHr"
                updateLiveCost(liveStream)
            }
            else {
                binding.tvSmsUnits.text = "${getAmount() + (smsDetails?.minimumSMS?.times(5) ?: 0)}"
                updateSmsCost(smsDetails)
            }

        }
        // SMS/email setup: labels show the minimum multiples, the count is cleared, and the tax
        // row appears only for a positive tax.
        if (smsDetails != null) {
            binding.tvMinSms.text = String.format("+ %d", smsDetails.minimumSMS)
            binding.tvMinSms2x.text = String.format("+ %d", smsDetails.minimumSMS.times(2))
            binding.tvMinSms5x.text = String.format("+ %d", smsDetails.minimumSMS.times(5))
            binding.tvNote.text = smsDetails.text
            binding.tvSmsUnits.text = null
            binding.buttonPay.text = getString(R.string.recharge)
            val gst = smsDetails.tax ?: 0F
            if (gst > 0) {
                binding.llGst.visibility = View.VISIBLE
                binding.gstText.text = getString(R.string.gst_percent, smsDetails.tax)
            } else {
                binding.llGst.visibility = View.GONE
            }
            updateSmsCost(smsDetails)
        }
        // Live setup mirrors the SMS one, but the tax row's visibility is changed only when a tax
        // value is present.
        if (liveStream != null) {
            binding.tvMinSms.text = String.format("+ %d", liveStream.minimumLive)
            binding.tvMinSms2x.text = String.format("+ %d", liveStream.minimumLive?.times(2) ?: 0)
            binding.tvMinSms5x.text = String.format("+ %d", liveStream.minimumLive?.times(5) ?: 0)
            binding.tvNote.text = liveStream.text
            binding.tvSmsUnits.text = null
            liveStream.tax?.let {
                val gst = it
                binding.llGst.visibility = (gst > 0).visibilityOf()
                if (gst > 0) binding.gstText.text = getString(R.string.gst_percent, gst)
            }
            updateLiveCost(liveStream)
        }

        // Total label names the unit for the type; any other type leaves the label unchanged.
        when(type) {
            "sms" -> {
                binding.totalText.text = getString(R.string.total_sms)
            }
            "email" -> {
                binding.totalText.text = getString(R.string.total_email)
            }
            "live" -> {
                binding.totalText.text = getString(R.string.total_duration_in_hrs)
            }
        }
    }

    /**
     * Zeroes every shown figure and the stored amount; the empty count field makes getAmount()
     * return 0.
     */
    private fun resetRechargeFields() {
        binding.tvSmsUnits.text = ""
        binding.tvTotalSms.text = "0"
        binding.tvPrice.text = "0"
        binding.tvSubtotalSms.text = "0"
        binding.tvGstSms.text = "0"

        viewModel.amount = 0
    }

    /**
     * Sets up the toolbar, listeners and tiles, then starts the header, wallet and type-detail
     * loads whose observers were registered earlier in onCreate.
     */
    private fun setupViews() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(getString(R.string.recharge))
        }

        setupClickListeners()

        // Default sms, email and live tabs apply only when no tab came in the extras; if any one
        // did, the missing ones stay null and their tiles are hidden.
        if (viewModel.selectedTab == null && viewModel.firstTab == null && viewModel.secondTab == null) {
            viewModel.selectedTab = StudyMaterialTabModel("sms", getString(R.string.sms))
            viewModel.firstTab = StudyMaterialTabModel("email", getString(R.string.text_email))
            viewModel.secondTab = StudyMaterialTabModel("live", getString(R.string.live_hours))
        }

        binding.llPrimaryChoice.visibility = (viewModel.selectedTab != null).visibilityOf()
        binding.llSecondaryChoice.visibility = (viewModel.firstTab != null).visibilityOf()
        binding.llLastChoice.visibility = (viewModel.secondTab != null).visibilityOf()

        viewModel.loadHeaderData()

        // Wallet observers are attached before the balance fetch, and only when the organization
        // enables the wallet.
        viewModel.getOrganizationDetails()?.isWalletEnabled.isYes().let { showWallet ->
            if (showWallet) {
                observeWalletData()
                rechargeViewModel.fetchWalletBalance()
            }
        }

        // Loads details for the pre-selected or default type; the result reaches
        // applyRechargeDetails through the observers.
        viewModel.loadDetailsForType(viewModel.type)
        binding.tvPrimaryText.text = viewModel.selectedTab?.tabName
        binding.tvSecondaryText.text = viewModel.firstTab?.tabName
        binding.tvLastText.text = viewModel.secondTab?.tabName

        // The primary tile starts outlined as selected.
        binding.llPrimaryChoice.background = ContextCompat.getDrawable(this@CommonRechargeActivity, R.drawable.shape_rectangle_filled_white_outline_primary_r8)
    }

    /**
     * Counterpart of hidePaymentProgress, used while order status is polled.
     */
    private fun showPaymentProgress() {
        binding.llProgress.root.makeVisible()
        binding.clMain.makeGone()
    }

    /**
     * Wallet payment choice. If the balance covers the total, the wallet pays it all; if not, the
     * wallet part plus an online top-up of the shortfall is requested, e.g. balance 120.0 and
     * total 295 show 175.0 short. The online button follows the direct payment path.
     */
    private fun showPaymentMethodSheet() {
        val dialog = BottomSheetDialog(this@CommonRechargeActivity)
        // Local binding for the sheet layout; inside this method it shadows the activity's
        // binding.
        val binding = PaymentMethodSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.ivClose.setOnClickListener {dialog.dismiss()}

        val utils = AppUtils.getInstance()
        binding.tvAvlBalance.text =
            "${utils.formatCurrency("$availableBalance")} available"

        if (availableBalance < viewModel.amount) {
            binding.tvInsufficientFunds.makeVisible()
            val shortageText = "${getString(R.string.insufficient_balance)}${
                AppUtils.getInstance().formatCurrency( 
                    "${viewModel.amount -  availableBalance}"
                )}"
            binding.tvInsufficientFunds.text = shortageText
            binding.btnWallet.text = getString(R.string.add_money_and_pay)
            binding.btnWallet.setOnClickListener {
                setSelectedId(getAmount())
                val balanceRemaining = viewModel.amount - availableBalance
                // The cart result of this request launches walletPayLauncher, which then starts
                // order polling.
                rechargeViewModel.rechargeRazorpay(availableBalance, balanceRemaining)
                dialog.dismiss()
            }
        } else {
            // Computed when the sheet opens, so it reflects the total at that moment.
            val paidInPaisa = viewModel.amount * 100
            binding.btnWallet.text = getString(R.string.pay_via_wallet)
            binding.btnWallet.setOnClickListener {
                setSelectedId(getAmount())
                rechargeViewModel.rechargeWallet(
                    paidInPaisa, getAmount(), getPaymentTypeId(viewModel.previousType)
                )
                dialog.dismiss()
            }
        }

        binding.btnRzp.setOnClickListener {
            startPayment(
                viewModel.amount,
                getAmount(),
                viewModel.previousType
            )
        }

        dialog.show()
    }

    /**
     * Back presses are ignored while the payment progress layout is visible.
     */
    override fun onBackPressed() {
        if (binding.llProgress.root.visibility != View.VISIBLE)
            super.onBackPressed()
    }
}
