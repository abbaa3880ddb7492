/*
 * Shows the instalments handed on in PARAM_TRANSACTIONS with their total, and hands that same list
 * to A2.payFees when the pay button is tapped. A2 answers through onFeesPaid, which closes the
 * screen with RESULT_OK. A2 is attached to this view in onCreate before anything uses it and
 * detached in onDestroy, so its callbacks reach only a screen that is still alive.
 */
package co.valmera.app.ui.student.payfee

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppUtils
import app.payfee.di.PaymentContract
import app.payfee.di.PaymentView
import app.tutor.feemanagement.FeeTransactionAdapter
import app.ui.binding.PayFeeBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A student or parent pays the instalments a fee list hands on (PARAM_TRANSACTIONS) online; the
 * screen closes with RESULT_OK once the gateway took the payment.
 */
class PayFeeActivity : BaseActivity(), PaymentView {

    @Inject
    lateinit var A2: PaymentContract<PaymentView>

    lateinit var binding: PayFeeBinding

    private var transactions: ArrayList<FeeTransaction> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPayFee(this)
        binding = PayFeeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.pay_fees)
        A2.attachView(this)

        // A missing extra leaves an empty list, so the screen shows no rows and the pay button
        // passes an empty list on.
        transactions = intent.getParcelableArrayListExtra("PARAM_TRANSACTIONS") ?: ArrayList()
        binding.tvTransactions.text = getString(R.string.due_instalments)
        binding.rvTransactions.layoutManager = LinearLayoutManager(this)
        // The adapter gets a shallow copy, so it and payFees hold separate lists over the same
        // FeeTransaction objects.
        binding.rvTransactions.adapter = FeeTransactionAdapter(this, ArrayList(transactions), null, true, true, A2)
        // The total covers every instalment in the list, not only the rows in view; it is turned
        // to a string and then formatted to two decimals.
        binding.tvNote.text = AppUtils.getInstance().formatTwoDecimals(A2.getTotalAmount(transactions).toString())
        binding.btnPayFee.setOnClickListener { A2.payFees(transactions) }
    }

    override fun onFeesPaid() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        A2.detachView()
        super.onDestroy()
    }
}
