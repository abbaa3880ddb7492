/*
 * Lists one section of a student's instalments and opens a details sheet for a tapped row.
 * onCreate reads the extras that buildIntent writes, attaches the presenter and asks it for the
 * fee status of the user and tab. The presenter answers through showPaymentsData or
 * showPaymentsEmpty, and both refill the adapter from the section that PARAM_TYPE names. The
 * sheet's buttons start the record, payment and instalment screens for a result, and
 * onActivityResult then asks for the same data again. The presenter is attached in onCreate and
 * detached in onDestroy, so it can only call back in between.
 */
package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.inject.PaymentsPresenter
import app.base.inject.PaymentsView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.tutor.feemanagement.FeeTransactionAdapter
import app.ui.binding.PaymentsListingBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.student.payfee.PayFeeActivity
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * All the instalments of one section of a student's payments tab (PARAM_TYPE: 1 due, 2 upcoming,
 * 3 paid), for the user and tab the tab was loaded for.
 */
class PaymentsListingActivity : BaseActivity(), PaymentsView, FeeTransactionAdapter.SelectionListener {

    /**
     * Filled by the activity component in onCreate. Besides loading the data, it answers
     * isTutorView, the current tax value, the tab category and the permissions to request.
     */
    @Inject
    lateinit var presenter: PaymentsPresenter<PaymentsView>

    lateinit var binding: PaymentsListingBinding

    /**
     * Created in onCreate with an empty list. It holds the only copy of the rows shown, and every
     * response clears and refills it.
     */
    private lateinit var adapter: FeeTransactionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before anything touches the lateinit presenter, which this call fills.
        getActivityComponent().injectPaymentsListing(this)
        binding = PaymentsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The sectionTitle given to buildIntent; a missing extra leaves the title null.
        supportActionBar?.title = intent.getStringExtra("PARAM_TITLE")
        presenter.attachView(this)
        // Starts empty, since the rows arrive later through showPaymentsData. The fifth argument
        // is the inverse of isTutorView.
        adapter = FeeTransactionAdapter(this, ArrayList(), this, false, !presenter.isTutorView(), presenter)
        binding.rvInstalments.layoutManager = LinearLayoutManager(this)
        binding.rvInstalments.adapter = adapter
        // An absent extra reads as -1, and takeIf turns it into null, so the presenter gets null
        // rather than -1. A real value of -1 would also become null.
        presenter.showFeeStatus(intent.getIntExtra("PARAM_USER_ID", -1).takeIf { it != -1 },
            intent.getIntExtra("PARAM_TAB_CATEGORY", -1).takeIf { it != -1 })
    }

    /**
     * A null responseData or instalmentData ends as an empty list through the elvis below.
     * PARAM_TYPE defaults to 1 (due); any value other than 1 or 2, such as 3 or 7, selects the
     * paid instalments.
     */
    override fun showPaymentsData(responseData: PaymentsResponseModel.Data.ResponseData?) {
        val instalments = responseData?.instalmentData
        // Clearing first makes a reload after onActivityResult replace the rows instead of
        // appending a second copy.
        adapter.clearTransactions()
        adapter.addTransactions(when (intent.getIntExtra("PARAM_TYPE", 1)) {
            1 -> instalments?.dueInstalments
            2 -> instalments?.upcomingInstalments
            else -> instalments?.paidInstalments
        } ?: ArrayList())
    }

    /**
     * An empty answer leaves the list with no rows rather than with the previous ones.
     */
    override fun showPaymentsEmpty() = adapter.clearTransactions()

    /**
     * Selection changes from the adapter need no response here.
     */
    override fun onSelectionChanged(isMultiSelectStart: Boolean) {}

    /**
     * A row opens the sheet that a tap in the payments tab (UserPaymentsFragment) opens: a paid
     * instalment's receipt and fee record; a due one's record, payment and reminder for a tutor, or
     * its online payment for anyone else. The screens it starts answer in onActivityResult.
     */
    override fun onTransactionClicked(feeTransaction: FeeTransaction) {
        // Only the exact YES value counts as paid; any other value, including null, takes the
        // unpaid layout and its buttons.
        val paid = feeTransaction.isPaid == AppConstants.TriState.YES.value
        val tutor = presenter.isTutorView()
        // A new sheet and view are built on every tap, so nothing carries over from an earlier
        // row.
        val sheet = BottomSheetDialog(this)
        val view = layoutInflater.inflate(if (paid) R.layout.layout_bottom_sheet_paid_details
            else R.layout.layout_bottom_sheet_unpaid_upcoming_details, null)
        // Looks ids up in the inflated sheet view, not in the activity's layout.
        fun text(id: Int) = view.findViewById<TextView>(id)
        // Every button dismisses the sheet before running its action, so a started screen or error
        // never sits under an open sheet.
        fun onClick(id: Int, action: () -> Unit) = view.findViewById<View>(id).setOnClickListener { sheet.dismiss(); action() }
        // Only an active instalment is recorded, reminded of or paid.
        fun ifActive(error: Int, action: () -> Unit) =
            if (feeTransaction.isActive == AppConstants.TriState.YES.value) action() else onError(error)
        // Carries a FeeRecord with only its id set, to userFeeId. It is shared by the view-record
        // and edit buttons, which both use request code 13222.
        val record = Intent(this, PaymentsInstallmentsActivity::class.java)
            .putExtra("param_fee_record", FeeRecord().apply { id = feeTransaction.userFeeId })

        // A tutor sees whose instalment it is; anyone else sees the fee's name.
        text(R.id.tv_name).text = if (tutor) feeTransaction.student.name else feeTransaction.transactionName
        text(R.id.tv_installment).text = if (tutor) getString(R.string.installment_name_number,
            feeTransaction.transactionName, feeTransaction.instalmentNumber)
            else getString(R.string.installment_number, feeTransaction.instalmentNumber)
        // The tax comes from the transaction when the row is paid or the viewer is not a tutor.
        // Only a tutor looking at an unpaid row gets the presenter's current tax value.
        text(R.id.tv_amount).text = AppUtils.getInstance().formatCurrency(DateUtils2.calculateTotalAmount(feeTransaction.discountedAmount,
            feeTransaction.taxType, if (paid || !tutor) feeTransaction.taxValue else presenter.getTaxValue()).toString())
        // Empty or null remarks hide the notes line; its text is still set on the next line.
        text(R.id.tv_notes).visibility = if (TextUtils.isEmpty(feeTransaction.remarks)) View.GONE else View.VISIBLE
        text(R.id.tv_notes).text = getString(R.string.notes_with_colon) + feeTransaction.remarks
        if (paid) {
            text(R.id.tv_payment_mode).text = getString(R.string.paid_by_paymentmode, feeTransaction.paymentMode)
            // The receipt date is read as a UTC timestamp with milliseconds and a literal Z.
            text(R.id.tv_receipt_date).text = DateUtils3.convertTimeZoneFormat(feeTransaction.receiptDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.DISPLAY_DATE_FORMAT)
            // The checks run in order: no receipt URL shows an error. Below Android Q (API 29)
            // without the storage permission, the permission is requested with code 3. Only
            // otherwise does the download service start.
            onClick(R.id.tv_download_receipt) {
                when {
                    TextUtils.isEmpty(feeTransaction.receiptUrl) -> onError(getString(R.string.receipt_not_available_currently))
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ->
                        requestAppPermissions(3, *presenter.checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    else -> {
                        // The URL travels inside a nested bundle under param_bundle, not as a
                        // direct extra.
                        startService(Intent(this, DownloadPaymentReceiptService::class.java)
                            .putExtra("param_bundle", Bundle().apply { putString("param_download_url", feeTransaction.receiptUrl) }))
                        showMessage(R.string.receipt_being_downloaded_check_notification)
                    }
                }
            }
            // The button is hidden from non-tutors, though its listener is still attached.
            text(R.id.tv_view_record).visibility = if (tutor) View.VISIBLE else View.GONE
            onClick(R.id.tv_view_record) { startActivityForResult(record, 13222) }
        } else {
            text(R.id.tv_due_date).text = DateUtils3.convertTimeZoneFormat(feeTransaction.dueDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.DISPLAY_DATE_FORMAT)
            // Shows the due date relative to now at day granularity. The !! throws if
            // adapter.dateFormat yields no date for dueDate.
            text(R.id.tv_date).text = DateUtils.getRelativeTimeSpanString(adapter.dateFormat.parse(feeTransaction.dueDate)!!.time,
                System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)
            // Editing opens the same record screen as viewing a paid record, so both return under
            // 13222.
            onClick(R.id.ll_edit) { startActivityForResult(record, 13222) }
            onClick(R.id.tv_record_payment) { ifActive(R.string.make_instalment_active_first) {
                // The whole transaction is passed along, under request code 4521.
                startActivityForResult(Intent(this, RecordPaymentActivity::class.java).putExtra("param_fee_transaction", feeTransaction), 4521)
            } }
            onClick(R.id.tv_send_reminder) { ifActive(R.string.make_instalment_active_first) {
                // A reminder goes through the presenter and starts no screen, so it triggers no
                // reload here.
                presenter.showSummaryCounts(feeTransaction.userFeeId, feeTransaction.id, presenter.getTabCategory())
            } }
            onClick(R.id.tv_pay_fees) { ifActive(R.string.you_can_pay_fees_active_instalments_only) {
                // Pays this instalment alone, as a one-element list under request code 776.
                startActivityForResult(Intent(this, PayFeeActivity::class.java)
                    .putParcelableArrayListExtra("PARAM_TRANSACTIONS", arrayListOf(feeTransaction)), 776)
            } }
            // A tutor records, edits or reminds; anyone else pays.
            for (id in listOf(R.id.tv_date, R.id.ll_edit, R.id.tv_record_payment, R.id.tv_send_reminder)) {
                // These views exist in the unpaid layout for every viewer and are hidden here for
                // non-tutors.
                view.findViewById<View>(id).visibility = if (tutor) View.VISIBLE else View.GONE
            }
            // The opposite of the tutor views: only a non-tutor gets the pay button.
            text(R.id.tv_pay_fees).visibility = if (tutor) View.GONE else View.VISIBLE
        }
        // The content is set only after every view is filled.
        sheet.setContentView(view)
        sheet.show()
    }

    /**
     * The record, payment and instalment screens changed the instalments: the list is reloaded, and
     * the payments tab that opened this listing reloads on its return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For the three codes the sheet starts, the list reloads whatever the result code is, so a
        // cancelled screen also causes a reload.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode in listOf(776, 4521, 13222)) {
            presenter.showFeeStatus(intent.getIntExtra("PARAM_USER_ID", -1).takeIf { it != -1 },
                intent.getIntExtra("PARAM_TAB_CATEGORY", -1).takeIf { it != -1 })
            // Marks this screen RESULT_OK so that the screen which opened it also reloads when the
            // user leaves.
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow simply finishes, returning to whatever started this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The view is detached before super, so the presenter stops calling back before the
        // activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * Writes the extras that onCreate and showPaymentsData read. The type selects 1 due, 2
         * upcoming, or anything else paid; a null userId or tabCategory later reads back as null.
         */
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
