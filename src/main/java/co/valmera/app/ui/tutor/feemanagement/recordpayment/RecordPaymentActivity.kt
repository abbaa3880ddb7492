/*
 * Shows the instalment's taxed total and due date, takes a payment mode from a spinner and a
 * receipt date no later than now, and posts them as a JSON body through the data manager. The
 * receipt date is one Calendar, shared by the label, the picker and the request. Only a successful
 * post ends the screen; a failure shows the error and keeps the input for another try.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.dialogs.DatePickerFragment
import app.ui.binding.RecordPaymentBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonObject
import java.util.Calendar

/**
 * Records the offline payment of one instalment (param_fee_transaction): the payment mode, the
 * receipt date (today unless picked) and notes go to the fee record; the screen closes with
 * RESULT_OK once the payment is recorded.
 */
class RecordPaymentActivity : BaseActivity() {

    private lateinit var binding: RecordPaymentBinding

    /**
     * Null when the extra is missing; then no amounts are shown and Done does nothing.
     */
    private var transaction: FeeTransaction? = null

    /**
     * Starts at now; a pick changes only the date, keeping the time of opening.
     */
    private val receiptDate: Calendar = Calendar.getInstance()

    /** The spinner's first item is the prompt, so the modes start at position 1. */
    private val modes = AppConstants.PaymentMode.values()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectRecordPayment(this)
        binding = RecordPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        transaction = intent.getParcelableExtra("param_fee_transaction")

        transaction?.let {
            // The shown total is the discounted amount with the transaction's own tax type and
            // value applied.
            binding.tvTotalAmount.text = AppUtils.getInstance().formatTwoDecimals(
                DateUtils2.calculateTotalAmount(it.discountedAmount, it.taxType, it.taxValue).toString()
            )
            binding.tvDueDate.text = DateUtils3.convertTimeZoneFormat(it.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
        }
        // The prompt goes first, so spinner position n maps to modes[n - 1]; with modes A and B,
        // position 2 sends B.
        binding.spinnerPaymentMode.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.select_payment_mode)) + modes.map { it.getName() }
        )
        showReceiptDate()
        binding.tvReceiptDate.setOnClickListener { pickReceiptDate() }
        binding.btnDone.setOnClickListener { recordPayment() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showReceiptDate() {
        binding.tvReceiptDate.text = DateUtils3.formatMillis(receiptDate.timeInMillis, DateUtils3.fullDateFormat)
    }

    private fun pickReceiptDate() {
        val picker = DatePickerFragment()
        picker.setTitle(getString(R.string.receipt_date))
        picker.setDate(receiptDate[Calendar.YEAR], receiptDate[Calendar.MONTH], receiptDate[Calendar.DAY_OF_MONTH])
        // The max date keeps the receipt date from being in the future.
        picker.setMaxDate(System.currentTimeMillis())
        picker.setListener { year, month, day ->
            receiptDate.set(year, month, day)
            showReceiptDate()
        }
        picker.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    private fun recordPayment() {
        // Without a transaction, Done silently does nothing.
        val fee = transaction ?: return
        val position = binding.spinnerPaymentMode.selectedItemPosition
        // Position 0 is the prompt, so a mode must be chosen before anything is posted.
        if (position < 1) {
            showMessage(R.string.select_payment_mode)
            return
        }
        val params = JsonObject().apply {
            addProperty("id", fee.id)
            addProperty("userFeeId", fee.userFeeId)
            addProperty("paymentMode", modes[position - 1].value)
            // The receipt date is sent through the same ISO formatter the fee record screen uses
            // for due dates.
            addProperty("receiptDate", DateUtils3.formatIsoDate(receiptDate.timeInMillis, false))
            // Notes are trimmed and sent even when empty.
            addProperty("remarks", binding.etNotes.text.toString().trim())
        }
        showLoading()
        // This call takes the user name, not the access token the student list uses.
        dataManager.postFeePayment(dataManager.getUserName(), params, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hideLoading()
                // The server's message is shown as a toast before the screen closes with
                // RESULT_OK.
                showToast(it.message)
                setResult(Activity.RESULT_OK)
                finish()
            }, { throwable ->
                hideLoading()
                onError((throwable as? RetrofitException)?.errorMessage)
            })
    }
}
