/*
 * Shows a user's fee instalments in a swipe-to-refresh list and opens a bottom sheet with details
 * and actions when an instalment is tapped. The fragment is the view for an injected presenter. It
 * asks the presenter for fee status by the metaData userId and tab category, and the presenter
 * calls back showPaymentsData, showPaymentsEmpty and the loading methods. A tap is routed by
 * isPaid and presenter.isTutorView to one of two sheets. Each showXSheet call rebuilds its dialog
 * and rebinds the shared view fields, so the matching bindXDetails must run after it and before
 * show. Screens launched for result reload the fee status when they return.
 */
package app.base.inject

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog

import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.valmera.app.ui.student.payfee.PayFeeActivity
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.edvin.yaakj.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.constants.DateUtils3

import app.ui.binding.StudentPaymentsBinding

import analytics2.WebEngageEvents

import com.google.gson.Gson

import profile.tabs.BaseFragment

import app.feerecord.FeeRecordDialog

class UserPaymentsFragment : BaseFragment(), PaymentsView {
    /**
     * amountView and the other nullable view fields are shared by both bottom sheets.
     * showPaidSheet and showUnpaidSheet reassign them from a freshly inflated layout, so the
     * fields always point into the most recently built sheet. Fields that exist in only one layout
     * keep whatever they last held.
     */
    private var amountView: TextView? = null
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException, and so do showLoading, hideLoading and the show
     * methods.
     */
    private lateinit var binding: StudentPaymentsBinding
    private var dueDateView: TextView? = null
    private var notesView: TextView? = null
    private var recordPaymentView: TextView? = null
    private var sendReminderView: TextView? = null
    private var payFeesView: TextView? = null
    private var ezCredLayout: LinearLayout? = null
    private var paymentModeView: TextView? = null
    private var receiptDateView: TextView? = null
    private var downloadReceiptView: TextView? = null
    private var viewRecordView: TextView? = null

    /**
     * Filled by activityComponent.inject in initDependencies. Its type parameter is PaymentsView,
     * so the presenter's callbacks land on this fragment.
     */
    @Inject lateinit var presenter: PaymentsPresenter<PaymentsView>

    /**
     * Built in onViewCreated and used only by bindDueDetails. While it is null, the !! on its
     * parse result throws NullPointerException.
     */
    private var dateFormat: SimpleDateFormat? = null
    /**
     * A new dialog is created on every tap, so the dismiss calls in the click handlers always
     * close the latest sheet of that kind.
     */
    private var unpaidDetailsSheet: BottomSheetDialog? = null
    private var paidDetailsSheet: BottomSheetDialog? = null
    private var nameView: TextView? = null
    private  var editLayout: View? = null
    private var installmentView: TextView? = null
    private  var dateView: TextView? = null
    /**
     * Created in onViewCreated. Until then, adapter?.setData in showPaymentsData does nothing.
     */
    private var adapter: StudentPaymentsAdapter? = null

    /**
     * Counterpart of showPaymentsEmpty: it shows the list and hides the empty view, and the two
     * methods always set opposite visibilities.
     */
    fun showPaymentsContent() {
        binding.emptyView.root.visibility = View.GONE
        binding.rvPayements.visibility = View.VISIBLE
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // pay fee, add record, listing, record payment and instalment screens
        when(requestCode) {
            776,
            991,
            1234,
            4521,
            13222 -> {
                // Reloads whatever the resultCode is, so backing out of one of these screens still
                // refetches. A null metaData userId or tab category makes the !! throw
                // NullPointerException.
                this.presenter.showFeeStatus(metaData?.userId!!, tab?.tabCategory!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection and attachView run before inflation, so the presenter is attached before any
        // later callback uses it.
        initDependencies()
        binding = StudentPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with attachView in onCreateView. Each new view creation injects and attaches
        // again.
        this.presenter.detachView()
    }

    /**
     * Fills the unpaid sheet for tutor view. It shows the student's name, the transaction name and
     * number, a relative due time, the total amount and the edit, record and reminder actions, and
     * it hides the pay button.
     */
    private fun bindDueDetails(feeTransaction: FeeTransaction) {
        nameView?.text = feeTransaction.student.name

        installmentView?.text =
            String.format(
                Locale.getDefault(), getString(co.edvin.yaakj.R.string.installment_name_number),
                feeTransaction.transactionName, feeTransaction.instalmentNumber
            )

        // Parses the UTC ISO due date with dateFormat and renders it relative to now with day
        // resolution. A due date 48 hours ahead reads like "in 2 days". A malformed date throws
        // ParseException, which the tap listener catches before the sheet is shown.
        dateView?.text = DateUtils.getRelativeTimeSpanString(
            (this.dateFormat?.parse(feeTransaction.dueDate))!!.time,
            System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS
        )

        // Unlike the upcoming and paid sheets, this one takes the tax value from
        // presenter.getTaxValue() instead of the transaction's own taxValue.
        amountView?.text = AppUtils.getInstance().formatCurrency(
            DateUtils2.calculateTotalAmount(feeTransaction.discountedAmount, feeTransaction.taxType, this.presenter.getTaxValue()).toString()
        )

       // The source pattern matches dateFormat's ISO UTC pattern. The output uses the app-wide
       // display format.
       dueDateView?.text = DateUtils3.convertTimeZoneFormat(
           feeTransaction.dueDate,
           "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
           DateUtils3.DISPLAY_DATE_FORMAT
       )

        // TextUtils.isEmpty treats null and "" alike, so both hide the notes row. The label and
        // the remarks are joined by "%s%s" with no separator, so any spacing has to come from the
        // label string.
        if (!TextUtils.isEmpty(feeTransaction.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(
                Locale.getDefault(),
                "%s%s",
                getString(co.edvin.yaakj.R.string.notes_with_colon),
                feeTransaction.remarks
            )
        } else {
            notesView?.visibility = View.GONE
        }

       // Each listener captures this tap's feeTransaction. The sheet is rebuilt per tap, so no
       // listener from an earlier instalment survives.
       editLayout?.setOnClickListener { view: View ->
                this.openInstalments(feeTransaction, view)
        }

        recordPaymentView?.setOnClickListener { view: View ->
            this.onRecordPaymentClick(feeTransaction, view)
        }

        sendReminderView?.setOnClickListener { view: View ->
            this.onSendReminderClick(feeTransaction, view)
        }

        // The tutor-facing due sheet never offers the pay action.
        payFeesView?.visibility = View.GONE


    }

    /**
     * Fills the unpaid sheet for a non-tutor viewer. It hides the tutor-only edit, record and
     * reminder actions and the relative date, and offers payment instead.
     */
    private fun bindUpcomingDetails(feeTransaction: FeeTransaction) {

        nameView?.setText(feeTransaction.transactionName)

        installmentView?.text = String.format(
                Locale.getDefault(),
                getString(co.edvin.yaakj.R.string.installment_number), feeTransaction.instalmentNumber
            )

        dateView?.visibility = View.GONE

        amountView?.text = AppUtils.getInstance().formatCurrency(
            DateUtils2.calculateTotalAmount(feeTransaction.discountedAmount, feeTransaction.taxType, feeTransaction.taxValue).toString()
        )
        dueDateView?.text = DateUtils3.convertTimeZoneFormat(
            feeTransaction.dueDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils3.DISPLAY_DATE_FORMAT
        )

        if (!TextUtils.isEmpty(feeTransaction.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(
                Locale.getDefault(),
                "%s%s",
                getString(co.edvin.yaakj.R.string.notes_with_colon),
                feeTransaction.remarks
            )
        } else {
            notesView?.visibility = View.GONE
        }

        editLayout?.visibility = View.GONE
        recordPaymentView?.visibility = View.GONE
        sendReminderView?.visibility = View.GONE
        // The default label is set first and replaced below only when ezEMIActive is YES. In that
        // case the ezCred row is also shown and wired, so the two pay paths appear together.
        payFeesView?.setText(getString(co.edvin.yaakj.R.string.pay_fees))

        if (feeTransaction.ezEMIActive == AppConstants.TriState.YES.value) {
            payFeesView?.setText(getString(co.edvin.yaakj.R.string.pay_full_fees))
            ezCredLayout?.visibility = View.VISIBLE
            ezCredLayout?.setOnClickListener { view: View -> this.onEzPayClick(feeTransaction, view) }
        } else {
            ezCredLayout?.visibility = View.GONE
        }

        payFeesView?.visibility = View.VISIBLE
        // This listener is attached in both branches, so the full pay action is always available
        // on this sheet.
        payFeesView?.setOnClickListener { view: View -> this.onPayFeesClick(feeTransaction, view) }

    }

    /**
     * Fills the paid sheet. A non-tutor sees the transaction name with its number. A tutor sees
     * the student's name plus the transaction name and number, matching the due sheet.
     */
    private fun bindPaidDetails(feeTransaction: FeeTransaction) {

        if (!this.presenter.isTutorView()) {
            nameView?.setText(feeTransaction.transactionName)
            installmentView?.text = String.format(
                    Locale.getDefault(),
                    getString(co.edvin.yaakj.R.string.installment_number), feeTransaction.instalmentNumber
            )
        } else {
            nameView?.text = feeTransaction.student.name
            installmentView?.text = String.format(
                    Locale.getDefault(),
                    getString(co.edvin.yaakj.R.string.installment_name_number),
                    feeTransaction.transactionName, feeTransaction.instalmentNumber
            )
        }

        paymentModeView?.text =
            String.format(
                Locale.getDefault(),
                getString(co.edvin.yaakj.R.string.paid_by_paymentmode),
                feeTransaction.paymentMode
            )
        // Total is computed from the discounted amount with the transaction's own tax type and
        // value, then formatted as currency.
        amountView?.text = AppUtils.getInstance().formatCurrency(
            DateUtils2.calculateTotalAmount(feeTransaction.discountedAmount, feeTransaction.taxType, feeTransaction.taxValue).toString()
        )
        // Shows when the payment was received, taken from receiptDate rather than the due date.
        receiptDateView?.text = DateUtils3.convertTimeZoneFormat(
            feeTransaction.receiptDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils3.DISPLAY_DATE_FORMAT
        )

        if (!TextUtils.isEmpty(feeTransaction.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(
                Locale.getDefault(),
                "%s%s",
                getString(co.edvin.yaakj.R.string.notes_with_colon),
                feeTransaction.remarks
            )
        } else {
            notesView?.visibility = View.GONE
        }

     downloadReceiptView?.setOnClickListener { view: View ->
            this.onReceiptClick(feeTransaction, view)
     }

        // Only tutors get the view-record action, which opens the instalments screen for this fee.
        if (!this.presenter.isTutorView()) {
            viewRecordView?.visibility = View.GONE
        } else {
            viewRecordView?.visibility = View.VISIBLE
            viewRecordView?.setOnClickListener { view: View ->
                this.onViewRecordClick(feeTransaction, view)
            }
        }
    }

    /**
     * Chooses empty-state text by role. The tutor check runs first, so it wins if both role checks
     * return true. Only tutors get an action button. The student branch blanks the subtitle, while
     * the fallback branch hides it.
     */
    @SuppressLint("SetTextI18n")
    override fun showPaymentsEmpty() {
        binding.emptyView.root.visibility = View.VISIBLE
        binding.rvPayements.visibility = View.GONE

        when {
            this.presenter.isTutorView() -> {
                binding.emptyView.emptyTitleText.text = getString(co.edvin.yaakj.R.string.no_payment_records)
                binding.emptyView.emptySubtitleText.text =  getString(co.edvin.yaakj.R.string.its_super_easy_and_convenient_manage_payments_online)
                binding.emptyView.emptyButton.visibility = View.VISIBLE
                binding.emptyView.emptyButton.text = getString(co.edvin.yaakj.R.string.add_payment_record)
                // A tap on the empty view's root goes to onNewRecordClick. The button has its own
                // listener, which routes to onAddRecordClick.
                binding.emptyView.root.setOnClickListener { view: View ->
                    this.onNewRecordClick(view)
                }
                binding.emptyView.emptyButton.setOnClickListener { view: View ->
                    this.onAddRecordClick(view)
                }
            }
            this.presenter.isStudentView() -> {
                binding.emptyView.emptyTitleText.text = getString(co.edvin.yaakj.R.string.no_payment_records)
                binding.emptyView.emptySubtitleText.text = ""
                binding.emptyView.emptyButton.visibility = View.GONE
            }
            else -> {
                binding.emptyView.emptyTitleText.text = getString(co.edvin.yaakj.R.string.you_dont_have_any_transactions_to_show)
                binding.emptyView.emptySubtitleText.visibility = View.GONE
                binding.emptyView.emptyButton.visibility = View.GONE
            }
        }

    }

    /**
     * A null response or null instalment lists become empty lists, so the adapter always gets
     * three non-null lists. The summary is passed through even when it is null.
     */
    override fun showPaymentsData(userData: PaymentsResponseModel.Data.ResponseData?) {
        showPaymentsContent()
        adapter?.setData(
            userData?.summary,
            userData?.instalmentData?.dueInstalments ?: arrayListOf(),
            userData?.instalmentData?.upcomingInstalments ?: arrayListOf(),
            userData?.instalmentData?.paidInstalments ?: arrayListOf()
        )
    }

    /**
     * Sends only the fee id (userFeeId), wrapped in an otherwise empty FeeRecord, under
     * "param_fee_record". Request code 13222 makes onActivityResult reload when the instalments
     * screen returns.
     */
    private fun openInstalments(feeTransaction: FeeTransaction, view: View) {
        var feeRecord = FeeRecord()
        feeRecord.id = feeTransaction.userFeeId

        val intent = Intent(activity, PaymentsInstallmentsActivity::class.java)
        intent.putExtra("param_fee_record", feeRecord)
        startActivityForResult(intent, 13222)
        this.unpaidDetailsSheet?.dismiss()
    }

    /**
     * Same navigation as openInstalments, started from the paid sheet, so it is the paid sheet
     * that gets dismissed.
     */
    private fun onViewRecordClick(feeTransaction: FeeTransaction, view: View) {
        var feeRecord = FeeRecord()
        feeRecord.id = feeTransaction.userFeeId

        val intent = Intent(activity, PaymentsInstallmentsActivity::class.java)
        intent.putExtra("param_fee_record", feeRecord)
        startActivityForResult(intent, 13222)
        this.paidDetailsSheet?.dismiss()
    }

    /**
     * Only instalments with isActive YES can be paid. The single transaction is wrapped in a list
     * because it travels as a parcelable ArrayList under "PARAM_TRANSACTIONS". The sheet is
     * dismissed in both branches.
     */
    private fun onPayFeesClick(feeTransaction: FeeTransaction, view: View) {
        if (feeTransaction.isActive == AppConstants.TriState.YES.value) {
            val intent = Intent(activity, PayFeeActivity::class.java)
            val transactionList = arrayListOf<FeeTransaction>()
            transactionList.add(feeTransaction)
            intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", transactionList)
            startActivityForResult(intent, 776)
        } else {
            this.onError(co.edvin.yaakj.R.string.you_can_pay_fees_active_instalments_only)
        }
        this.unpaidDetailsSheet?.dismiss()
    }

    /**
     * Recording a payment also needs an active instalment. The whole transaction is passed, and
     * request code 4521 triggers a reload on return.
     */
    private fun onRecordPaymentClick(feeTransaction: FeeTransaction, view: View) {
        if (feeTransaction.isActive == AppConstants.TriState.YES.value) {
            val intent = Intent(activity, RecordPaymentActivity::class.java)
            intent.putExtra("param_fee_transaction", feeTransaction)
            startActivityForResult(intent, 4521)
        } else {
            this.onError(co.edvin.yaakj.R.string.make_instalment_active_first)
        }
        this.unpaidDetailsSheet?.dismiss()
    }

    /**
     * For an active instalment, hands the fee id, the transaction id and the presenter's tab
     * category to presenter.showSummaryCounts. Otherwise it shows an error. The sheet closes
     * either way.
     */
    private fun onSendReminderClick(feeTransaction: FeeTransaction, view: View) {
        if (feeTransaction.isActive == AppConstants.TriState.YES.value) {
            presenter.showSummaryCounts(
                feeTransaction.userFeeId, feeTransaction.id, this.presenter.getTabCategory()
            )
        } else {
            this.onError(co.edvin.yaakj.R.string.make_instalment_active_first)
        }
        this.unpaidDetailsSheet?.dismiss()
    }

    /**
     * Logs an analytics event named "Profile_Course Receipt" with no properties, starts the
     * receipt download and closes the paid sheet.
     */
    private fun onReceiptClick(feeTransaction: FeeTransaction, view: View) {

        WebEngageEvents.trackEvent(
            "Profile_Course Receipt",
            hashMapOf(),
            requireContext()
        )

        if (this.presenter.isTutorView()) {
            this.downloadReceipt(feeTransaction)
        } else {
            this.downloadReceipt(feeTransaction)
        }
        this.paidDetailsSheet?.dismiss()
    }

    /**
     * An empty or null receiptUrl shows an error instead. Below API 29 the download needs
     * WRITE_EXTERNAL_STORAGE. From API 29 up it starts without any permission check. The service
     * reads the URL from a nested bundle stored under "param_bundle".
     */
    private fun downloadReceipt(feeTransaction: FeeTransaction) {

        if (!TextUtils.isEmpty(feeTransaction.receiptUrl)) {

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                if (this.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val intent = Intent(activity, DownloadPaymentReceiptService::class.java)
                    val bundle = Bundle()
                    bundle.putString(
                        "param_download_url",
                        feeTransaction.receiptUrl
                    )
                    intent.putExtra("param_bundle", bundle)
                    requireActivity().startService(intent)
                    this.showMessage(co.edvin.yaakj.R.string.receipt_being_downloaded_check_notification)

                } else {
                    // When the permission is missing, this only requests it, with request code 3,
                    // and starts no download in this call. The presenter returns the permissions
                    // as an array, which the spread operator passes as varargs.
                    checkPermissions(
                        3,
                        *this.presenter.checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                }
            } else {

                val intent = Intent(activity, DownloadPaymentReceiptService::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "param_download_url",
                    feeTransaction.receiptUrl
                )
                intent.putExtra("param_bundle", bundle)
                requireActivity().startService(intent)
                this.showMessage(co.edvin.yaakj.R.string.receipt_being_downloaded_check_notification)

            }

        } else{
            this.onError(getString(co.edvin.yaakj.R.string.receipt_not_available_currently))
        }
    }

    /**
     * Dismisses the sheet before the active check, then starts the presenter's ez pay flow with
     * the transaction id. The ezCred row is wired only by bindUpcomingDetails, and only when
     * ezEMIActive is YES.
     */
    private fun onEzPayClick(feeTransaction: FeeTransaction, view: View) {
        this.unpaidDetailsSheet?.dismiss()
        if (feeTransaction.isActive == AppConstants.TriState.YES.value) {
            this.presenter.startEzPayFlow(feeTransaction.id)
        } else {
            this.onError(getString(co.edvin.yaakj.R.string.you_can_pay_fees_active_instalments_only))
        }
    }

    /**
     * Two gates apply in order: faculty access first, then fee-record access. With both,
     * FeeRecordActivity opens, and request code 991 reloads on return. Without record access,
     * FeeRecordDialog is shown in the child fragment manager instead.
     */
    private fun onAddRecordClick(view: View) {
        if (this.presenter.isFacultyAccessAllowed()) {
            if (this.presenter.hasFeeRecordAccess()){
                startActivityForResult(Intent(activity, FeeRecordActivity::class.java), 991)
            } else {
                FeeRecordDialog().show(childFragmentManager, FeeRecordDialog.TAG)
            }
        }else{
            onError(R.string.faculty_access_error)
        }

    }

    private fun onNewRecordClick(view: View) {
        trackEvent("Profile_Payment_NewRecord_Click")
    }

    /**
     * Triggered by swipe refresh. It reloads like refreshData but leaves the loaded flag as it is.
     */
    override fun onRefresh() {
        this.presenter.showFeeStatus(this.metaData?.userId!!, tab?.tabCategory!!)
    }

    /**
     * Creates a fresh paid-details dialog and points the shared view fields at its layout.
     * Inflating with a null parent is fine because setContentView gives the view its container. It
     * must run before bindPaidDetails, or the binding writes into the previous sheet's views.
     */
    private fun showPaidSheet() {
        this.paidDetailsSheet =
            BottomSheetDialog(this.requireContext())
        val view = this.layoutInflater.inflate(
            co.edvin.yaakj.R.layout.layout_bottom_sheet_paid_details,
            null
        )
        this.nameView = view.findViewById(co.edvin.yaakj.R.id.tv_name)
        this.installmentView = view.findViewById(co.edvin.yaakj.R.id.tv_installment)
        this.paymentModeView = view.findViewById(co.edvin.yaakj.R.id.tv_payment_mode)
        this.amountView = view.findViewById(co.edvin.yaakj.R.id.tv_amount)
        this.receiptDateView = view.findViewById(co.edvin.yaakj.R.id.tv_receipt_date)
        this.notesView = view.findViewById(co.edvin.yaakj.R.id.tv_notes)
        this.downloadReceiptView = view.findViewById(co.edvin.yaakj.R.id.tv_download_receipt)
        this.viewRecordView = view.findViewById(co.edvin.yaakj.R.id.tv_view_record)
        this.paidDetailsSheet?.setContentView(view)
    }

    /**
     * Same pattern for the unpaid and upcoming layout, which also holds the edit, due-date,
     * reminder, pay and ezCred views. Both bindDueDetails and bindUpcomingDetails rely on it
     * having run first.
     */
    private fun showUnpaidSheet() {
        this.unpaidDetailsSheet =
            BottomSheetDialog(this.requireContext())
        val view = this.layoutInflater.inflate(
            co.edvin.yaakj.R.layout.layout_bottom_sheet_unpaid_upcoming_details,
            null
        )
        this.nameView = view.findViewById(co.edvin.yaakj.R.id.tv_name)
        this.editLayout = view.findViewById(co.edvin.yaakj.R.id.ll_edit)
        this.installmentView = view.findViewById(co.edvin.yaakj.R.id.tv_installment)
        this.dateView = view.findViewById(co.edvin.yaakj.R.id.tv_date)
        this.amountView = view.findViewById(co.edvin.yaakj.R.id.tv_amount)
        this.dueDateView = view.findViewById(co.edvin.yaakj.R.id.tv_due_date)
        this.notesView = view.findViewById(co.edvin.yaakj.R.id.tv_notes)
        this.recordPaymentView = view.findViewById(co.edvin.yaakj.R.id.tv_record_payment)
        this.sendReminderView = view.findViewById(co.edvin.yaakj.R.id.tv_send_reminder)
        this.payFeesView = view.findViewById(co.edvin.yaakj.R.id.tv_pay_fees)
        this.ezCredLayout = view.findViewById(co.edvin.yaakj.R.id.ll_pay_fees_with_ez_cred)
        this.unpaidDetailsSheet?.setContentView(view)
    }

    /**
     * Checks isRefreshing first, so a repeated hide call makes no extra setRefreshing call.
     */
    override fun hideLoading() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.setRefreshing(false)
        }
    }

    /**
     * The spinner also shows for loads the user did not start by swiping, such as the first
     * refreshData.
     */
    override fun showLoading() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.setRefreshing(true)
        }
    }

    /**
     * Marks the data as loaded right after requesting it, so onViewCreated skips its initial load
     * when it runs again.
     */
    public override fun refreshData() {
        this.presenter.showFeeStatus(this.metaData?.userId!!, tab?.tabCategory!!)
        this.setDataLoaded(true)
    }

    /**
     * The 'Z' is quoted as a literal in the pattern, so SimpleDateFormat does not read it as a
     * zone. Setting the GMT time zone is what makes "…T12:00:00.000Z" parse as 12:00 UTC rather
     * than local time.
     */
    override fun onViewCreated(view: View) {
        dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        )
        dateFormat?.timeZone = TimeZone.getTimeZone("GMT")

        adapter = StudentPaymentsAdapter()

        adapter?.setInstalmentClickListener(object : StudentPaymentsAdapter.InstalmentClickListener{
            override fun onInstalmentClicked(feeRecord: FeeTransaction) {

                // The order of checks matters: isPaid is tested first, so a paid instalment always
                // gets the paid sheet, even for tutors. Only ParseException from the due-date
                // parse is caught, and it leaves the sheet built but unshown. Any other exception
                // propagates.
                try {
                    when {
                        feeRecord.isPaid == AppConstants.TriState.YES.value -> {
                            showPaidSheet()
                            bindPaidDetails(feeRecord)
                            paidDetailsSheet?.show()
                        }
                        this@UserPaymentsFragment.presenter.isTutorView() -> {
                            showUnpaidSheet()
                            bindDueDetails(feeRecord)
                            unpaidDetailsSheet?.show()
                        }
                        else -> {
                            showUnpaidSheet()
                            bindUpcomingDetails(feeRecord)
                            unpaidDetailsSheet?.show()
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

        })

        adapter?.setViewMoreListener(object :
            StudentPaymentsAdapter.ViewMoreListener {
            // Opens the full listing for one section. It passes the section type, title and status
            // plus the userId and tab category, and request code 1234 reloads on return.
            override fun onViewMoreClicked(type: Int, sectionTitle: String, instalmentStatus: String) {
                startActivityForResult(
                    PaymentsListingActivity.buildIntent(
                        this@UserPaymentsFragment.requireContext(),
                        type,
                        sectionTitle,
                        instalmentStatus,
                        this@UserPaymentsFragment.metaData?.userId,
                        this@UserPaymentsFragment.tab?.tabCategory
                    ),
                    1234
                )
            }
        })

        // The list is wired to the adapter and a vertical LinearLayoutManager. Without the layout
        // manager, RecyclerView lays out no rows.
        binding.rvPayements.adapter = adapter
        binding.rvPayements.layoutManager = LinearLayoutManager(requireContext())

        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }

        // Loads at once only when the fragment is visible and nothing has been loaded yet.
        // Otherwise the first load waits for a refreshData or swipe call.
        if (this.isVisibleToUser && !this.isDataLoaded()) {
            this.refreshData()
        }
    }

    /**
     * inject must precede attachView, because presenter is lateinit and stays unset until
     * injection.
     */
    private fun initDependencies() {
        this.activityComponent.inject(this)
        this.presenter.attachView(this)
    }


    companion object {

        /**
         * Packs the fragment arguments. metaData is stored as a parcelable under BaseFragment's
         * metadata key, and the selected Tab is serialized to a JSON string with Gson under the
         * tab key.
         */
        fun newInstance(
            metaData: MetaData?,
            selectedTab: Tab
        ): UserPaymentsFragment {
            val bundle = Bundle()
            bundle.putParcelable(BaseFragment.getMetaDataKey(), metaData)
            bundle.putString(
                BaseFragment.getTabKey(),
                Gson().toJson(selectedTab, Tab::class.java)
            )
            val fragment = UserPaymentsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    private fun trackEvent(eventName: String) {
        metaData?.userId
    }
}
