/*
 * Sells packs of SMS credits, or with the "live" extra live-class hours, through one injected
 * presenter. The presenter loads the plan, and showPlan stores its minimum pack, unit price and
 * tax percent, then resets the count. The pack buttons add one, two or five minimum packs to the
 * count, and setUnits recomputes the subtotal, tax and whole-number total. Pay starts
 * CommonOnlinePayActivity with that total. When it returns OK with a payment id, the presenter
 * records the recharge for the same units and amount, and the done callback resets the count.
 */
package co.valmera.app.ui.tutor.smsrecharge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import app.constants.AppUtils
import app.ui.binding.SmsRechargeBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import recharge.LiveRechargePresenter
import recharge.LiveRechargeView
import javax.inject.Inject

/**
 * Buys SMS credits: a number of SMS (in steps of the minimum pack) at the price and tax the
 * institute's plan gives, paid online; once paid, the SMS are recharged. With the extra "live"
 * it buys live-class hours the same way, at the live plan's price.
 */
class SmsRechargeActivity : BaseActivity(), LiveRechargeView {

    @Inject
    lateinit var presenter: LiveRechargePresenter<LiveRechargeView>

    lateinit var binding: SmsRechargeBinding

    /**
     * Read lazily because the intent is not available while the activity's fields are being
     * initialised.
     */
    private val live by lazy { intent.getBooleanExtra("live", false) }

    /**
     * Zero until a plan arrives, so the pack buttons add nothing before that.
     */
    private var minimum = 0

    private var perUnitCost = 0f

    private var taxRate = 0f

    private var units = 0L

    /**
     * The whole-number total from setUnits, which is also the amount the payment and the recharge
     * use.
     */
    private var amount = 0L

    /**
     * Registered as a field initialiser, because result launchers must be registered before the
     * activity is started.
     */
    private val onlinePayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val paymentId = result.data?.getStringExtra("PARAM_RAZORPAY_ID")
        // A cancelled payment, or a result without a payment id, records nothing.
        if (result.resultCode == Activity.RESULT_OK && paymentId != null) {
            if (live) presenter.rechargeLive(paymentId, amount, units) else presenter.rechargeSms(paymentId, amount, units)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Units and amount are restored from the saved state, so the payment result callback has
        // the values that were sent to payment.
        units = savedInstanceState?.getLong("units") ?: 0L
        amount = savedInstanceState?.getLong("amount") ?: 0L
        getActivityComponent().injectSmsRecharge(this)
        binding = SmsRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(if (live) R.string.live_hours else R.string.sms_recharge)
        presenter.attachView(this)
        binding.tvClear.setOnClickListener { setUnits(0) }
        // The buttons add to the current count rather than replace it; with a minimum of 100,
        // tapping +100 and then +200 gives 300.
        binding.tvMinSms.setOnClickListener { setUnits(units + minimum) }
        binding.tvMinSms2x.setOnClickListener { setUnits(units + 2L * minimum) }
        binding.tvMinSms5x.setOnClickListener { setUnits(units + 5L * minimum) }
        binding.btnPay.setOnClickListener {
            // A count of zero is refused before any payment starts.
            if (units == 0L) {
                showMessage(R.string.select_non_zero_value)
            } else {
                onlinePayLauncher.launch(Intent(this, CommonOnlinePayActivity::class.java)
                    .putExtra("PARAM_AMOUNT", amount * 100)
                    .putExtra("PARAM_ID", units.toString())
                    .putExtra("PARAM_ID_LABEL", if (live) "live" else "sms"))
            }
        }
        if (live) presenter.loadLiveData() else presenter.loadSmsData()
    }

    private fun setUnits(count: Long) {
        units = count
        // Example: 300 units at 0.5 give a subtotal of 150; at a tax rate of 18 the tax is 27, so
        // the amount is 177. Any fraction is dropped by toLong.
        val subtotal = units * perUnitCost
        val tax = subtotal * taxRate / 100
        amount = (subtotal + tax).toLong()
        binding.tvSmsUnits.text = units.toString()
        binding.tvTotalSms.text = units.toString()
        binding.tvSubtotalSms.text = AppUtils.getInstance().formatCurrency(subtotal.toString())
        binding.tvGstSms.text = AppUtils.getInstance().formatCurrency(tax.toString())
        binding.tvPrice.text = AppUtils.getInstance().formatCurrency(amount.toString())
    }

    override fun showSmsDetails(liveStreamResponse: SmsDetailsModel.SmsDetailsData?) {
        // A missing minimum becomes 0; a missing price or tax becomes 0 in showPlan.
        showPlan(liveStreamResponse?.minimumSMS ?: 0, liveStreamResponse?.perSmsCost, liveStreamResponse?.tax, liveStreamResponse?.text)
    }

    /** The plan's smallest pack, price of one unit, tax (percent) and note. */
    private fun showPlan(minimumUnits: Int, cost: Float?, tax: Float?, note: String?) {
        minimum = minimumUnits
        perUnitCost = cost ?: 0f
        taxRate = tax ?: 0f
        binding.tvMinSms.text = "+$minimum"
        binding.tvMinSms2x.text = "+${2 * minimum}"
        binding.tvMinSms5x.text = "+${5 * minimum}"
        binding.tvNote.text = note ?: ""
        // Resetting to zero makes every label show the new plan's price.
        setUnits(0)
    }

    override fun onSmsRechargeDone() {
        showToast(R.string.record_updated_successfully)
        // After a recharge the count and total go back to zero, ready for a new purchase.
        setUnits(0)
    }

    override fun showLiveStream(liveStreamResponse: LiveStreamResponseModel) {
        val plan = liveStreamResponse.data
        showPlan(plan?.minimumLive ?: 0, plan?.perLiveCost, plan?.tax, plan?.text)
    }

    override fun onLiveRechargeDone() {
        showToast(R.string.live_stream_recharge_success)
        setUnits(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("units", units)
        outState.putLong("amount", amount)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
