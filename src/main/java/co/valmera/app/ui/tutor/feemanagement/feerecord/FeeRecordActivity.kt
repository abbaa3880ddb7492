/*
 * Gathers the first half of a fee record and chains three child screens by request code. The
 * student picker and the structure picker return their picks into fields, and Done builds a
 * FeeRecord from them and hands it to the instalments screen. The joining date is one Calendar,
 * shared by the date label, the picker and the due-date computation, so every instalment counts
 * from the date shown when Done is tapped. This screen finishes only when the instalments screen
 * comes back with RESULT_OK.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import app.constants.AppConstants
import app.constants.DateUtils3
import app.dialogs.DatePickerFragment
import app.ui.binding.FeeRecordBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment
import co.valmera.app.data.model.payments.structure.FeeStructure
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import java.util.Calendar

/**
 * The first step of a new fee record: the students it is for, its name, the joining date its
 * instalments count from, a discount and, optionally, the fee structure whose instalments it takes.
 * Done goes on to the instalments (PaymentsInstallmentsActivity), where the record is saved; the
 * screen closes with RESULT_OK once it is.
 */
class FeeRecordActivity : BaseActivity() {

    lateinit var binding: FeeRecordBinding

    /**
     * Replaced whole by each student-picker result, never merged with earlier picks; Done refuses
     * to go on while it is empty.
     */
    private var students = ArrayList<StudentBaseModel>()

    /**
     * Null until a structure is picked; a later pick result with no structure extra sets it back
     * to null and shows the name field again.
     */
    private var structure: FeeStructure? = null

    /**
     * Starts at the moment the screen opens; the picker sets only year, month and day, so the time
     * of day from opening carries into every due date.
     */
    private val joiningDate: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectFeeRecord(this)
        binding = FeeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.add_payment_record)

        // Before any pick the label shows today, matching the Calendar's starting value.
        showJoiningDate()
        binding.llSelectStudent.setOnClickListener {
            startActivityForResult(Intent(this, StudentListActivity::class.java), REQUEST_STUDENTS)
        }
        binding.llSelectFeeStructure.setOnClickListener {
            startActivityForResult(Intent(this, StructuresSettingsActivity::class.java)
                .putExtra("param_select_structure", true), REQUEST_STRUCTURE)
        }
        binding.tvSelectDate.setOnClickListener { pickJoiningDate() }
        binding.bDone.setOnClickListener { next() }
    }

    private fun showJoiningDate() {
        binding.tvSelectDate.text = DateUtils3.formatMillis(joiningDate.timeInMillis, DateUtils3.fullDateFormat)
    }

    private fun pickJoiningDate() {
        val picker = DatePickerFragment()
        picker.setTitle(getString(R.string.select_date))
        // The picker opens on the current joining date; the zero-based Calendar.MONTH goes out and
        // comes back unchanged.
        picker.setDate(joiningDate[Calendar.YEAR], joiningDate[Calendar.MONTH], joiningDate[Calendar.DAY_OF_MONTH])
        picker.setListener { year, month, day ->
            joiningDate.set(year, month, day)
            showJoiningDate()
        }
        picker.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    private fun next() {
        if (students.isEmpty()) {
            showMessage(R.string.please_select_students)
            return
        }
        // A blank name falls back to the structure's name, which is null too when no structure was
        // picked.
        val name = binding.etTransactionName.text.toString().trim()
        // Discount text that doesn't parse as a number, empty included, counts as 0.0, and the tax
        // mode is the structure's or no tax. The record starts with all chosen students selected,
        // none deselected and localIsAllSelected 0.
        val record = FeeRecord(
            name = if (TextUtils.isEmpty(name)) structure?.name else name,
            structureId = structure?.id,
            discount = binding.etDiscount.text.toString().toDoubleOrNull() ?: 0.0,
            taxType = structure?.taxType ?: AppConstants.TaxMode.NO_TAX.value,
            dateOfJoining = DateUtils3.formatIsoDate(joiningDate.timeInMillis, false),
            instalments = structureInstalments(),
            localSelectedStudents = students,
            localDeselectedStudents = ArrayList(),
            localIsAllSelected = 0
        )
        // The request code lets onActivityResult close this screen only after the instalments
        // screen reports success.
        startActivityForResult(Intent(this, PaymentsInstallmentsActivity::class.java)
            .putExtra("param_fee_record", record), REQUEST_INSTALMENTS)
    }

    /** The structure's instalments, each due its trigger's days or months after joining. */
    private fun structureInstalments(): ArrayList<FeeRecordInstalment> {
        val instalments = ArrayList<FeeRecordInstalment>()
        structure?.instalments?.forEach {
            // Each due date starts from a copy, so joiningDate never moves. With joining on 31
            // January, a one-month trigger gives the last day of February, because Calendar.add
            // clamps the day, and a 30-day trigger gives 2 March in a non-leap year.
            val due = joiningDate.clone() as Calendar
            // Any other trigger leaves that instalment due on the joining date itself.
            when (AppConstants.DojTrigger.valueOfTrigger(it.trigger)) {
                AppConstants.DojTrigger.NUMBER_OF_DAYS_AFTER_DOJ -> due.add(Calendar.DAY_OF_YEAR, it.triggerValue)
                AppConstants.DojTrigger.NUMBER_OF_MONTHS_AFTER_DOJ -> due.add(Calendar.MONTH, it.triggerValue)
                else -> {}
            }
            // The structure's amount becomes the instalment's discounted amount, and each
            // instalment starts active and unpaid.
            instalments.add(FeeRecordInstalment(discountedAmount = it.amount, isActive = 1, isPaid = 0, ezEMIActive = 0,
                dueDate = DateUtils3.formatIsoDate(due.timeInMillis, false)))
        }
        return instalments
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen changes nothing, so the students, the structure and this screen
        // stay as they were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_STUDENTS -> {
                // A result with no extra gives an empty list, which blocks Done again.
                students = data?.getParcelableArrayListExtra("param_selected_students") ?: ArrayList()
                binding.tvStudentName.text = students.joinToString { it.name ?: "" }
            }
            REQUEST_STRUCTURE -> {
                structure = data?.getParcelableExtra("param_fee_structure")
                binding.tvFeeStructure.text = structure?.name
                // The name field is hidden while a structure is set and shown when none is; text
                // typed before hiding still wins over the structure's name in next().
                binding.llTransactionName.visibility = if (structure == null) View.VISIBLE else View.GONE
            }
            REQUEST_INSTALMENTS -> {
                // Success from the instalments screen is passed on to this screen's own caller.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Distinct codes tell the three child results apart in onActivityResult.
     */
    companion object {
        private const val REQUEST_STUDENTS = 1
        private const val REQUEST_STRUCTURE = 2
        private const val REQUEST_INSTALMENTS = 3
    }
}
