/*
 * Drives the wallet screen from WalletViewModel's LiveData. To add money, addMoney asks the view
 * model for an order, and the cart observer launches CommonOnlinePayActivity. The payment's result
 * starts order-status polling, and the polled status feeds showStatus, whose dialog can refresh
 * the balance or retry. The balance is fetched once on creation and again after a successful
 * payment.
 */
package co.valmera.app.ui.tutor.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.PaymentIntentFactory
import app.ui.binding.WalletBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import app.mvp.Status
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import wallet.PaymentStatusDialog
import wallet.WalletViewModel
import javax.inject.Inject

/**
 * The institute's wallet: its balance, adding money to it (an order paid online, whose status is
 * then polled and shown) and its transactions (TransactionsHistoryActivity).
 */
class WalletActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: WalletViewModel

    lateinit var binding: WalletBinding

    /**
     * Kept so that a newer status dismisses the dialog still showing an older one.
     */
    private var statusSheet: PaymentStatusDialog? = null

    /** The online payment answers with the order it paid; its status is then polled. */
    private val onlinePayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result without a PARAM_ID extra starts no polling and shows nothing.
            result.data?.getStringExtra("PARAM_ID")?.let { viewModel.startOrderStatusPolling(it) }
        } else {
            showStatus(AppConstants.ResultStatus.FAILURE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectWallet(this)
        binding = WalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.wallet)

        // Quick-add buttons add to whatever is typed: "700" plus the 500 button gives "1200".
        // Empty, non-numeric or decimal text such as "12.5" counts as 0, so it becomes "500".
        listOf(binding.btnAdd1 to 500, binding.btnAdd2 to 1000, binding.btnAdd3 to 2000).forEach { (button, amount) ->
            button.text = "+$amount"
            button.setOnClickListener {
                val current = binding.etAmount.text.toString().toLongOrNull() ?: 0
                binding.etAmount.setText((current + amount).toString())
            }
        }
        binding.tvClear.setOnClickListener { binding.etAmount.setText("") }
        binding.btnAdd.setOnClickListener { addMoney() }
        binding.llTransactionHistory.setOnClickListener {
            startActivity(Intent(this, TransactionsHistoryActivity::class.java))
        }
        // Observers are in place before the first balance fetch is started.
        observe()
        viewModel.fetchWalletBalance()
    }

    private fun addMoney() {
        // Unlike the quick-add buttons, this accepts decimals. Empty or unparsable text becomes
        // 0.0 and is rejected along with zero and negative amounts.
        val amount = binding.etAmount.text.toString().toDoubleOrNull() ?: 0.0
        if (amount <= 0) {
            showMessage(R.string.select_non_zero_value)
            return
        }
        viewModel.rechargeRazorpay(0.0, amount)
    }

    private fun observe() {
        viewModel.getBalanceLiveData().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    // A success without data shows a balance of 0.0.
                    binding.tvAvailableBalance.text = AppUtils.getInstance().formatCurrency((it.data?.availableCredits ?: 0.0).toString())
                }
                Status.LOADING -> showLoading()
                else -> hideLoading()
            }
        }
        viewModel.getCartLiveData().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    // A success with null data returns without launching anything; a null cart
                    // still launches the payment, with a null order id extra.
                    val (amount, cart) = it.data ?: return@observe
                    onlinePayLauncher.launch(Intent(this, CommonOnlinePayActivity::class.java)
                        .putExtra("PARAM_AMOUNT", amount)
                        .putExtra("PARAM_ID", cart?.orderId)
                        .putExtra("PARAM_ID_LABEL", AppConstants.PaymentGateway.WALLET.value))
                }
                Status.LOADING -> showLoading()
                else -> hideLoading()
            }
        }
        // The progress overlay shows while polling runs. A success without a status shows PENDING,
        // and any other state shows FAILURE.
        viewModel.getOrderStatusLiveData().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.llProgress.root.visibility = View.GONE
                    showStatus(it.data?.status ?: AppConstants.ResultStatus.PENDING.value)
                }
                Status.LOADING -> binding.llProgress.root.visibility = View.VISIBLE
                else -> {
                    binding.llProgress.root.visibility = View.GONE
                    showStatus(AppConstants.ResultStatus.FAILURE.value)
                }
            }
        }
        viewModel.getProgressLiveData().observe(this) { binding.llProgress.progressBar.progress = it }
    }

    /** The order's outcome; a retry starts a new order of the same amount. */
    private fun showStatus(status: String) {
        statusSheet?.dismiss()
        // onError calls addMoney, which reads the amount field again, so a retry uses whatever the
        // field holds at that moment; cancelling does nothing.
        statusSheet = PaymentStatusDialog(status, object : PaymentIntentFactory.PaymentCallback {
            override fun onSuccess() {
                viewModel.fetchWalletBalance()
            }

            override fun onError() = addMoney()

            override fun onCancelled() {}
        })
        statusSheet?.show(supportFragmentManager, "PaymentStatusBottomSheet")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
