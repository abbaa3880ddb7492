/*
 * The fragment is injected in onCreate, attaches the presenter in onCreateView and detaches it in
 * onDestroy. setupViews builds the adapter, then reload resets paging, clears the rows and asks
 * for the summary and the first page. A scroll listener loads each following page when the list's
 * bottom reaches the screen's bottom. The presenter answers through showFeeTransactions, which
 * appends rows, and showPaidSummary, which sets the total; the swipe spinner shows while it works.
 */
package app.dalmero

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppUtils
import app.mvp.PermissionFragment
import app.ui.binding.UnpaidUpcomingBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import java.util.ArrayList
import java.util.HashSet
import javax.inject.Inject

/**
 * The paid fees list of the fee hub: a tutor's paid instalments across batches, or a student's or
 * parent's own (param_is_student_parent), paged as the list scrolls, under their total; a paid row
 * downloads its receipt.
 */
class DalmeRoFragment : PermissionFragment(), DalmeRoView, FeeTransactionAdapter.TransactionClickListener {

    @Inject
    lateinit var paidPresenter: DalmeRoPresenter<DalmeRoView>

    lateinit var binding: UnpaidUpcomingBinding

    private lateinit var adapter: FeeTransactionAdapter

    /**
     * Private and never changed in this class, so every fetch gets an empty set.
     */
    private val selectedBatchIds = HashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectDalmeRo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UnpaidUpcomingBinding.inflate(inflater, container, false)
        paidPresenter.attachView(this)
        setParentView(binding.root)
        return binding.root
    }

    override fun setupViews(view: View) {
        // requireArguments throws when the fragment was not made through newInstance; a missing
        // key reads as false.
        val isStudentParent = requireArguments().getBoolean("param_is_student_parent")
        binding.tvTotalLabel.setText(R.string.paid_instalments)
        binding.tvFilter.visibility = View.GONE
        binding.searchLayout.root.visibility = View.GONE
        adapter = FeeTransactionAdapter(requireContext(), ArrayList(), this, isStudentParent)
        binding.rvUnpaidUpcoming.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUnpaidUpcoming.adapter = adapter
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            // diff is 0 only when the list's bottom equals the visible bottom. Example: list
            // bottom 2400, height 1600 and scrollY 800 give 0 and a load; a diff of 1 does not
            // load.
            val diff = binding.rvUnpaidUpcoming.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY)
            // The guards stop a second request while one runs and stop requests once the last page
            // has come.
            if (diff == 0 && !paidPresenter.isLoading() && paidPresenter.hasMorePages()) loadPage()
        }
        // Pull to refresh starts over exactly as the first load does.
        binding.swipeRefreshLayout.setOnRefreshListener { reload() }
        reload()
    }

    fun reload() {
        // Paging is reset and the rows are cleared first, so the next page requested is the first
        // one and old rows do not stay.
        paidPresenter.resetPaging()
        adapter.clearTransactions()
        // Null dates and tutor id -1 are passed, with the empty batch set.
        paidPresenter.fetchTransactions(null, null, -1, selectedBatchIds)
        loadPage()
    }

    /** The presenter's fetchPaidSummary loads the next page of paid transactions. */
    private fun loadPage() = paidPresenter.fetchPaidSummary(null, null, -1, selectedBatchIds)

    override fun showFeeTransactions(transactions: ArrayList<FeeTransaction>) {
        adapter.addTransactions(transactions)
        // The empty message is checked after each append, so it shows only when no page has
        // brought a row.
        binding.tvNoTransactions.visibility = if (adapter.itemCount < 1) View.VISIBLE else View.GONE
    }

    override fun showPaidSummary(model: PaidSummaryModel) {
        // The amount is turned into a string and formatted with 0 as the second argument.
        binding.tvTotalAmount.text = AppUtils.getInstance().formatCurrency(model.paidSummary.amount.toString(), 0)
    }

    override fun showBatches(batches: List<BatchList>) {}

    override fun showProgressDialog() {
        // The swipe spinner doubles as the progress indicator.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun dismissProgressDialog() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onTransactionClick(transaction: FeeTransaction) {
        // A null or empty receipt URL shows an error and starts no download.
        if (TextUtils.isEmpty(transaction.receiptUrl)) {
            onError(getString(R.string.receipt_not_available_currently))
            return
        }
        val intent = Intent(activity, DownloadPaymentReceiptService::class.java)
        // The URL is nested in a Bundle under param_bundle rather than put straight into the
        // Intent.
        intent.putExtra("param_bundle", Bundle().apply { putString("param_download_url", transaction.receiptUrl) })
        requireActivity().startService(intent)
        showMessage(R.string.receipt_being_downloaded_check_notification)
    }

    override fun onDestroy() {
        // Checked because onDestroy can run without injection having set the presenter.
        if (this::paidPresenter.isInitialized) paidPresenter.detachView()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(isStudentParent: Boolean): DalmeRoFragment = DalmeRoFragment().apply {
            arguments = Bundle().apply { putBoolean("param_is_student_parent", isStudentParent) }
        }
    }
}
