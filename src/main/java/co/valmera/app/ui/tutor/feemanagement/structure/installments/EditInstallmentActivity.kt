/*
 * Picks one of two layouts in onCreate: structure mode when a structure instalment extra is
 * present, record mode otherwise. Exactly one binding field is non-null after that, and the shared
 * helpers amount and showTotal read whichever one is set. Record mode saves through its Done
 * button and needs a due date. Structure mode saves through an options item that is added only
 * when that layout is in use. Both return the edited object with the caller's position echoed
 * back.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.dialogs.DatePickerFragment
import app.ui.binding.ActivityEditInstallmentBinding
import app.ui.binding.AddEditInstallmentBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment
import co.valmera.app.data.model.payments.structure.StructureInstalment
import co.valmera.app.ui.base.BaseActivity
import java.util.Calendar

/**
 * Adds or edits one instalment and hands it back with its position (param_position, -1 for a new
 * one): a fee record's instalment (param_fee_record_instalment: amount, due date, active or not,
 * notes) or a fee structure's (param_structure_instalment: amount and when it falls due after
 * joining). param_tax_type and param_tax_value give the tax shown with the amount.
 */
class EditInstallmentActivity : BaseActivity() {

    /**
     * Set only in record mode; it stays null in structure mode.
     */
    private var recordBinding: AddEditInstallmentBinding? = null

    private var structureBinding: ActivityEditInstallmentBinding? = null

    private var recordInstalment: FeeRecordInstalment? = null

    private var structureInstalment: StructureInstalment? = null

    /**
     * Used only in record mode; it is null until parsed from the extra or picked, and a record
     * save requires it.
     */
    private var dueDate: Calendar? = null

    /**
     * The array order is the order in which taps cycle through the triggers.
     */
    private val triggers = AppConstants.DojTrigger.values()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditInstallment(this)
        // A structure instalment arrives as Serializable, while a record instalment is read as
        // Parcelable.
        structureInstalment = intent.getSerializableExtra("param_structure_instalment") as? StructureInstalment
        if (structureInstalment != null) showStructureInstalment(structureInstalment!!) else showRecordInstalment()
    }

    private fun showRecordInstalment() {
        val binding = AddEditInstallmentBinding.inflate(layoutInflater)
        recordBinding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A new record instalment starts active, unpaid and with ezEMI off.
        val instalment = intent.getParcelableExtra("param_fee_record_instalment") ?: FeeRecordInstalment(isActive = 1, isPaid = 0, ezEMIActive = 0)
        recordInstalment = instalment
        binding.spinnerStatus.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            AppConstants.ActiveStatus.values().map { it.getName() })
        // Spinner position 1 is treated as inactive, both here and on save; any other isActive
        // value selects position 0.
        binding.spinnerStatus.setSelection(if (instalment.isActive == AppConstants.TriState.NO.value) 1 else 0)
        // A zero amount leaves the field empty.
        if (instalment.discountedAmount > 0) binding.etFeeAmount.setText(AppUtils.getInstance().formatTwoDecimals(instalment.discountedAmount.toString()))
        binding.etNotes.setText(instalment.remarks ?: "")
        if (!TextUtils.isEmpty(instalment.dueDate)) {
            // The stored due date is parsed as GMT using this ISO-style pattern.
            dueDate = DateUtils3.parseGmtCalendar(instalment.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            showDueDate()
        }
        binding.tvTaxAmountHeading.text = AppConstants.TaxMode.values().firstOrNull { it.value == taxType() }?.getName() ?: ""
        // The tax and total are recomputed on every edit of the amount.
        binding.etFeeAmount.doAfterTextChanged { showTotal() }
        showTotal()
        binding.tvSelectDate.setOnClickListener { pickDueDate() }
        binding.btnDone.setOnClickListener { saveRecordInstalment() }
    }

    private fun taxType(): Int = intent.getIntExtra("param_tax_type", AppConstants.TaxMode.NO_TAX.value)

    /**
     * Reads whichever amount field exists; blank or invalid text gives 0.0.
     */
    private fun amount(): Double = (recordBinding?.etFeeAmount ?: structureBinding?.etFeeAmount)?.text.toString().toDoubleOrNull() ?: 0.0

    private fun showTotal() {
        // The tax value defaults to 0.0 when the extra is absent, which is always the case when
        // StructureInstallmentsActivity opens this screen.
        val total = DateUtils2.calculateTotalAmount(amount(), taxType(), intent.getDoubleExtra("param_tax_value", 0.0))
        // The tax shown is the computed total minus the base amount.
        val tax = AppUtils.getInstance().formatTwoDecimals((total - amount()).toString())
        val totalText = AppUtils.getInstance().formatTwoDecimals(total.toString())
        recordBinding?.let { it.tvTaxAmount.text = tax; it.tvTotalAmount.text = totalText }
        structureBinding?.let { it.tvTaxAmount.text = tax; it.tvTotalAmount.text = totalText }
    }

    private fun showDueDate() {
        // Only the record layout has a date field, so in structure mode this does nothing.
        recordBinding?.tvSelectDate?.text = DateUtils3.formatMillis(dueDate?.timeInMillis, DateUtils3.fullDateFormat)
    }

    private fun pickDueDate() {
        // The picker opens on the current due date, or on today if none is set.
        val date = dueDate ?: Calendar.getInstance()
        val picker = DatePickerFragment()
        picker.setTitle(getString(R.string.due_date))
        picker.setDate(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
        picker.setListener { year, month, day ->
            dueDate = Calendar.getInstance().apply { set(year, month, day) }
            showDueDate()
        }
        picker.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    private fun saveRecordInstalment() {
        val instalment = recordInstalment ?: return
        val binding = recordBinding ?: return
        when {
            // The amount is checked before the date, so only the first problem is reported.
            amount() <= 0 -> showMessage(R.string.select_non_zero_value)
            dueDate == null -> showMessage(R.string.select_date_first)
            else -> {
                instalment.discountedAmount = amount()
                instalment.dueDate = DateUtils3.formatIsoDate(dueDate!!.timeInMillis, false)
                instalment.isActive = if (binding.spinnerStatus.selectedItemPosition == 1) AppConstants.TriState.NO.value else AppConstants.TriState.YES.value
                // Blank notes are saved as null.
                instalment.remarks = binding.etNotes.text.toString().trim().ifEmpty { null }
                setResult(Activity.RESULT_OK, Intent().putExtra("param_fee_record_instalment", instalment)
                    .putExtra("param_position", intent.getIntExtra("param_position", -1)))
                finish()
            }
        }
    }

    private fun showStructureInstalment(instalment: StructureInstalment) {
        val binding = ActivityEditInstallmentBinding.inflate(layoutInflater)
        structureBinding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (instalment.amount > 0) binding.etFeeAmount.setText(AppUtils.getInstance().formatTwoDecimals(instalment.amount.toString()))
        binding.etNumDaysMonths.setText(instalment.triggerValue.toString())
        binding.tvTaxAmountLabel.text = AppConstants.TaxMode.values().firstOrNull { it.value == taxType() }?.getName() ?: ""
        // An unknown trigger is shown as DATE_OF_JOINING, and showTrigger also writes that value
        // into the instalment.
        showTrigger(AppConstants.DojTrigger.valueOfTrigger(instalment.trigger) ?: AppConstants.DojTrigger.DATE_OF_JOINING)
        binding.llTriggerDate.setOnClickListener {
            // The current trigger is read from the instalment, which showTrigger keeps in step. A
            // value not found gives -1, and (-1 + 1) % size is 0, the first trigger.
            val current = triggers.indexOfFirst { it.value == structureInstalment?.trigger }
            showTrigger(triggers[(current + 1) % triggers.size])
        }
        binding.etFeeAmount.doAfterTextChanged { showTotal() }
        showTotal()
    }

    private fun showTrigger(trigger: AppConstants.DojTrigger) {
        val binding = structureBinding ?: return
        // Writing the trigger here makes the instalment's own value the state that the next tap
        // cycles from.
        structureInstalment?.trigger = trigger.value
        binding.tvTriggerDate.text = trigger.getName()
        // The days-or-months row is hidden for DATE_OF_JOINING, because that trigger takes no
        // count.
        binding.llNoOfDaysMonths.visibility = if (trigger == AppConstants.DojTrigger.DATE_OF_JOINING) android.view.View.GONE else android.view.View.VISIBLE
        binding.tvNoOfDaysMonths.text = trigger.getName()
    }

    private fun saveStructureInstalment() {
        val instalment = structureInstalment ?: return
        if (amount() <= 0) {
            showMessage(R.string.select_non_zero_value)
            return
        }
        instalment.amount = amount()
        // DATE_OF_JOINING always saves 0. Other triggers parse the field, and invalid or empty
        // text saves 0.
        instalment.triggerValue = if (instalment.trigger == AppConstants.DojTrigger.DATE_OF_JOINING.value) 0
            else structureBinding?.etNumDaysMonths?.text.toString().toIntOrNull() ?: 0
        setResult(Activity.RESULT_OK, Intent().putExtra("param_structure_instalment", instalment)
            .putExtra("param_position", intent.getIntExtra("param_position", -1)))
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Record mode adds no menu because it saves through its own button.
        if (structureBinding == null) return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_single_option, menu)
        menu.findItem(R.id.option_1)?.title = getString(R.string.done)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // option_1 exists only in structure mode, so this saves a structure instalment.
            R.id.option_1 -> saveStructureInstalment()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
