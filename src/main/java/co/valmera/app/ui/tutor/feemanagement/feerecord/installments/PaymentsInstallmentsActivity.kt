/*
 * Shows a fee record's instalments with totals and routes every server call through the presenter,
 * which holds the record, its tax value and the payable amount. The local instalments list is the
 * working copy. The adapter draws it, edit results replace items in it or add to it, delete
 * removes from it, and showTotals recomputes the sums and redraws after each change. save copies
 * the list back into the presenter's record before creating or updating, and the presenter's
 * answers arrive through the MiscView callbacks.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.misc.FeeRecordInstalmentsMvpPresenter
import app.misc.MiscView
import app.ui.binding.InstallmentsBinding
import app.ui.binding.ItemPaymentInstallmentBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity
import dialog.DialogPrompt
import javax.inject.Inject

/**
 * A fee record's instalments (param_fee_record): a new record, from FeeRecordActivity, is saved
 * here with the instalments added; an existing one is fetched, its unpaid instalments edited,
 * added or removed and saved, or the record deleted. The screen closes with RESULT_OK once saved.
 */
class PaymentsInstallmentsActivity : BaseActivity(), MiscView {

    /**
     * Attached in onCreate before any other call and detached in onDestroy; the record this screen
     * reads through feeRecord belongs to it.
     */
    @Inject
    lateinit var presenter: FeeRecordInstalmentsMvpPresenter<MiscView>

    lateinit var binding: InstallmentsBinding

    /**
     * True when the passed record has no id; it chooses create over update in save and keeps the
     * delete menu out.
     */
    private var isNew = false

    /**
     * Only this list is edited; the record's own instalments are overwritten from it in save.
     */
    private val instalments = ArrayList<FeeRecordInstalment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPaymentsInstallments(this)
        binding = InstallmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.all_installments)
        presenter.attachView(this)

        // Without the extra an empty FeeRecord is used, and since it has no id the screen treats
        // it as new.
        val record: FeeRecord = intent.getParcelableExtra("param_fee_record") ?: FeeRecord()
        presenter.setFeeRecord(record)
        isNew = record.id == null
        presenter.setEditable(true)
        binding.rvFeeRecordInstalments.layoutManager = LinearLayoutManager(this)
        binding.rvFeeRecordInstalments.adapter = InstalmentAdapter()
        binding.tvFeeRecordAddInstalment.setOnClickListener { editInstalment(-1) }
        binding.btnDone.setOnClickListener { save() }
        // A new record is drawn straight from the passed data; an existing one is drawn only once
        // the presenter's fetch calls showLoading.
        if (isNew) showRecord() else presenter.fetchFeeRecord(-1)
    }

    /** The fetched (or new) record with its instalments. */
    private fun showRecord() {
        // Draws nothing while the presenter has no record.
        val record = presenter.feeRecord ?: return
        instalments.clear()
        // Cleared and refilled in place, so the adapter and the presenter, which hold this same
        // list object, both see the new contents.
        instalments.addAll(record.instalments ?: ArrayList())
        presenter.setInstalments(instalments)
        binding.tvFeeRecordName.text = record.name
        binding.tvFeeRecordStudentName.text = record.localSelectedStudents?.joinToString { it.name ?: "" } ?: ""
        binding.tvFeeRecordTaxHeading.text = taxMode()?.getName() ?: ""
        showTotals()
        // Rebuilds the options menu once the record is drawn.
        invalidateOptionsMenu()
    }

    /**
     * Matches the record's taxType against the enum values; a null or unknown type gives null,
     * which shows as an empty heading.
     */
    private fun taxMode(): AppConstants.TaxMode? = AppConstants.TaxMode.values().firstOrNull { it.value == presenter.feeRecord.taxType }

    private fun showTotals() {
        val record = presenter.feeRecord
        // The total is the sum of the instalments' discounted amounts and is written back to the
        // record. For example, instalments of 400 and 600 with a discount of 100 show 1000
        // discounted and 1100 structure fee, and the tax line shows the taxed total minus 1000.
        val total = instalments.sumOf { it.discountedAmount }
        record.discountedAmount = total
        binding.tvFeeRecordDiscount.text = AppUtils.getInstance().formatTwoDecimals((record.discount ?: 0.0).toString())
        binding.tvFeeRecordDiscountedAmount.text = AppUtils.getInstance().formatTwoDecimals(total.toString())
        binding.tvFeeRecordTotalStructureFee.text = AppUtils.getInstance().formatTwoDecimals((total + (record.discount ?: 0.0)).toString())
        binding.tvFeeRecordTaxValue.text = AppUtils.getInstance().formatTwoDecimals(
            (DateUtils2.calculateTotalAmount(total, record.taxType, presenter.taxValue) - total).toString())
        binding.tvFeeRecordTotalFee.text = AppUtils.getInstance().formatTwoDecimals(
            DateUtils2.calculateTotalAmount(total, record.taxType, presenter.taxValue).toString())
        binding.tvFeeRecordAmountPaid.text = AppUtils.getInstance().formatTwoDecimals(presenter.totalPayableAmount.toString())
        // Redraws every row, since a removal renumbers all rows after it.
        binding.rvFeeRecordInstalments.adapter?.notifyDataSetChanged()
    }

    private fun editInstalment(position: Int) {
        // Position -1 asks for a new instalment; tax type and value go along, defaulting to no tax
        // and 0.0.
        val intent = Intent(this, EditInstallmentActivity::class.java)
            .putExtra("param_position", position)
            .putExtra("param_tax_type", presenter.feeRecord.taxType ?: AppConstants.TaxMode.NO_TAX.value)
            .putExtra("param_tax_value", presenter.taxValue ?: 0.0)
        // Only an existing instalment is sent for editing; its position goes out in the intent and
        // is read back from the result.
        if (position >= 0) intent.putExtra("param_fee_record_instalment", instalments[position])
        startActivityForResult(intent, REQUEST_INSTALMENT)
    }

    private fun save() {
        // A copy is handed over, so later edits to the working list don't change the record being
        // saved.
        presenter.feeRecord.instalments = ArrayList(instalments)
        presenter.feeRecord.discountedAmount = instalments.sumOf { it.discountedAmount }
        if (isNew) presenter.createFeeRecord(-1) else presenter.updateFeeRecord(-1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other requests, cancelled results and results without data.
        if (requestCode != REQUEST_INSTALMENT || resultCode != Activity.RESULT_OK || data == null) return
        val instalment = data.getParcelableExtra<FeeRecordInstalment>("param_fee_record_instalment") ?: return
        val position = data.getIntExtra("param_position", -1)
        // A position inside the list replaces that instalment; -1 or any out-of-range position
        // appends, so a new instalment goes to the end.
        if (position in instalments.indices) instalments[position] = instalment else instalments.add(instalment)
        showTotals()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // A new record gets no menu, so it can't be deleted before it exists.
        if (isNew) return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_single_option, menu)
        // The shared single-option menu is reused, with its one item retitled Delete.
        menu.findItem(R.id.option_1)?.title = getString(R.string.delete)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // Deletion goes straight to the presenter, with no confirmation, and its completion
            // comes back through onRetry like a save.
            R.id.option_1 -> presenter.deleteFeeRecord(-1)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showProgress() = showProgressDialog()

    override fun hideProgress() = dismissProgressDialog()

    /** The presenter reports a fetched record through showLoading. */
    override fun showLoading() = showRecord()

    override fun hideLoading() {}

    /** The presenter reports a saved or deleted record through onRetry. */
    override fun onRetry() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Pressing OK on any prompt from the presenter runs onRetry, so the screen then closes with
     * RESULT_OK.
     */
    override fun onResult(dialogPrompt: DialogPrompt) {
        AlertDialog.Builder(this)
            .setTitle(dialogPrompt.title)
            .setMessage(dialogPrompt.subtitle)
            .setPositiveButton(android.R.string.ok) { _, _ -> onRetry() }
            .show()
    }

    private inner class InstalmentAdapter : RecyclerView.Adapter<InstalmentAdapter.InstalmentViewHolder>() {

        inner class InstalmentViewHolder(val row: ItemPaymentInstallmentBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstalmentViewHolder =
            InstalmentViewHolder(ItemPaymentInstallmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: InstalmentViewHolder, position: Int) {
            val instalment = instalments[position]
            val row = holder.row
            /**
             * total is the instalment's amount with the record's tax applied, and the row's tax
             * line is that total minus the base amount.
             */
            val total = DateUtils2.calculateTotalAmount(instalment.discountedAmount, presenter.feeRecord.taxType, presenter.taxValue)
            /**
             * Only the tri-state YES marks an instalment paid; any other value counts as unpaid
             * and editable.
             */
            val paid = instalment.isPaid == AppConstants.TriState.YES.value
            /**
             * Numbering follows list position, not a stored number, so it shifts after a removal.
             */
            row.tvInstalmentName.text = getString(R.string.installment_number, position + 1)
            row.tvInstalmentIsPaid.text = getString(if (paid) R.string.paid_caps else R.string.unpaid)
            /**
             * Due dates are parsed as UTC ISO timestamps with milliseconds and shown as
             * day/month/year.
             */
            row.tvInstalmentDueDate.text = DateUtils3.convertTimeZoneFormat(instalment.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            row.tvInstalmentFeeAmount.text = AppUtils.getInstance().formatTwoDecimals(instalment.discountedAmount.toString())
            row.tvInstalmentTaxHeading.text = taxMode()?.getName() ?: ""
            row.tvInstalmentTaxAmount.text = AppUtils.getInstance().formatTwoDecimals((total - instalment.discountedAmount).toString())
            row.tvInstalmentTotalAmount.text = AppUtils.getInstance().formatTwoDecimals(total.toString())
            row.tvInstalmentViewNotes.text = instalment.remarks ?: ""
            row.tvInstalmentViewNotes.visibility = if (TextUtils.isEmpty(instalment.remarks)) View.GONE else View.VISIBLE
            // A paid instalment stays as it was paid.
            row.tvInstalmentEdit.visibility = if (paid) View.GONE else View.VISIBLE
            row.tvInstalmentDelete.visibility = if (paid) View.GONE else View.VISIBLE
            /**
             * The holder's position is read at click time, because the position passed to bind
             * goes stale after removals.
             */
            row.tvInstalmentEdit.setOnClickListener { editInstalment(holder.bindingAdapterPosition) }
            row.tvInstalmentDelete.setOnClickListener {
                // Removal touches only the working list; the server learns of it only when Done
                // saves.
                instalments.removeAt(holder.bindingAdapterPosition)
                showTotals()
            }
        }

        override fun getItemCount(): Int = instalments.size
    }

    companion object {
        private const val REQUEST_INSTALMENT = 7
    }
}
