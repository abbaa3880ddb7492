package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.inject.PaymentsPresenter
import app.base.inject.PaymentsView
import app.tutor.feemanagement.FeeTransactionAdapter
import app.ui.binding.PaymentsListingBinding
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * All the instalments of one section of a student's payments tab (PARAM_TYPE: 1 due, 2 upcoming,
 * 3 paid), for the user and tab the tab was loaded for.
 */
class PaymentsListingActivity : BaseActivity(), PaymentsView, FeeTransactionAdapter.SelectionListener {

    @Inject
    lateinit var presenter: PaymentsPresenter<PaymentsView>

    lateinit var binding: PaymentsListingBinding

    private lateinit var adapter: FeeTransactionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPaymentsListing(this)
        binding = PaymentsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("PARAM_TITLE")
        presenter.attachView(this)
        adapter = FeeTransactionAdapter(this, ArrayList(), this, false, !presenter.isTutorView(), presenter)
        binding.rvInstalments.layoutManager = LinearLayoutManager(this)
        binding.rvInstalments.adapter = adapter
        presenter.showFeeStatus(intent.getIntExtra("PARAM_USER_ID", -1).takeIf { it != -1 },
            intent.getIntExtra("PARAM_TAB_CATEGORY", -1).takeIf { it != -1 })
    }

    override fun showPaymentsData(responseData: PaymentsResponseModel.Data.ResponseData?) {
        val instalments = responseData?.instalmentData
        adapter.clearTransactions()
        adapter.addTransactions(when (intent.getIntExtra("PARAM_TYPE", 1)) {
            1 -> instalments?.dueInstalments
            2 -> instalments?.upcomingInstalments
            else -> instalments?.paidInstalments
        } ?: ArrayList())
    }

    override fun showPaymentsEmpty() = adapter.clearTransactions()

    override fun onSelectionChanged(isMultiSelectStart: Boolean) {}

    override fun onTransactionClicked(feeTransaction: FeeTransaction) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun buildIntent(
            context: Context,
            type: Int,
            sectionTitle: String?,
            instalmentStatus: String?,
            userId: Int?,
            tabCategory: Int?
        ): Intent = Intent(context, PaymentsListingActivity::class.java)
            .putExtra("PARAM_TYPE", type)
            .putExtra("PARAM_TITLE", sectionTitle)
            .putExtra("PARAM_INSTALMENT_STATUS", instalmentStatus)
            .putExtra("PARAM_USER_ID", userId)
            .putExtra("PARAM_TAB_CATEGORY", tabCategory)
    }
}
