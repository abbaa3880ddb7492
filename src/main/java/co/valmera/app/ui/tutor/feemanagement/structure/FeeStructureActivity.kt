/*
 * Holds one FeeStructure, either new or taken from the intent. The form writes into it only when
 * Next is pressed, except for batches, which are stored as soon as they are chosen. Batch picking
 * runs from presenter.loadBatches to showBatches, then to SelectMultiItemActivity and back through
 * onActivityResult. Next may rebuild the instalments and passes the structure to
 * StructureInstallmentsActivity. When that screen returns OK, this one also returns OK and closes,
 * so the caller receives a single result.
 */
package co.valmera.app.ui.tutor.feemanagement.structure

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import app.constants.AppConstants
import app.fees.FeeStructureMvpPresenter
import app.fees.FeeStructureMvpView
import app.ui.binding.FeeStructureBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.payments.structure.FeeStructure
import co.valmera.app.data.model.payments.structure.StructureInstalment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.zentelix.schemes.ZenteLixSchemesActivity
import javax.inject.Inject

/**
 * A fee structure (param_fee_structure to edit one): its name, amount, tax, number of instalments
 * and the batches it applies to; Next splits the amount into the instalments, monthly from the
 * date of joining, to adjust and save on StructureInstallmentsActivity. Closes with RESULT_OK once
 * saved.
 */
class FeeStructureActivity : BaseActivity(), FeeStructureMvpView {

    @Inject
    lateinit var presenter: FeeStructureMvpPresenter<FeeStructureMvpView>

    lateinit var binding: FeeStructureBinding

    private var structure = FeeStructure()

    /**
     * The array order is the order in which taps cycle through the tax modes.
     */
    private val taxModes = AppConstants.TaxMode.values()

    private var taxMode = AppConstants.TaxMode.NO_TAX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectFeeStructure(this)
        binding = FeeStructureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.fee_structure)
        presenter.attachView(this)

        // Spinner positions 0 to 11 stand for 1 to 12 instalments.
        binding.installmentNumberSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, (1..12).map { it.toString() })
        intent.getParcelableExtra<FeeStructure>("param_fee_structure")?.let {
            structure = it
            binding.templateNameEditText.setText(it.name)
            binding.feeAmountEditText.setText(it.amount?.toString() ?: "")
            // The instalment count maps to position count minus one: 3 instalments gives position
            // 2, a null list gives 0, and 15 is clamped to 11, that is 12.
            binding.installmentNumberSpinner.setSelection(((it.instalments?.size ?: 1) - 1).coerceIn(0, 11))
            binding.autoFeeStructureSwitch.isChecked = it.autoStructure == AppConstants.TriState.YES.value
            binding.allowEzCredCheckBox.isChecked = it.ezEMIAllowed == AppConstants.TriState.YES.value
            // A taxType that matches no mode is shown and saved as NO_TAX.
            taxMode = taxModes.firstOrNull { mode -> mode.value == it.taxType } ?: AppConstants.TaxMode.NO_TAX
            binding.batchesText.text = presenter.joinBatchNames(it.batchIds ?: ArrayList())
        }
        showTaxMode()
        binding.taxOptionLayout.setOnClickListener {
            // Wraps from the last mode back to the first.
            taxMode = taxModes[(taxModes.indexOf(taxMode) + 1) % taxModes.size]
            showTaxMode()
        }
        binding.batchesLayout.setOnClickListener { presenter.loadBatches(-1) }
        binding.createInstallmentsButton.setOnClickListener { next() }
        binding.emiSchemesText.setOnClickListener { startActivity(Intent(this, ZenteLixSchemesActivity::class.java)) }
    }

    private fun showTaxMode() {
        binding.taxOptionText.text = taxMode.getName()
    }

    private fun next() {
        val amount = binding.feeAmountEditText.text.toString().toDoubleOrNull() ?: 0.0
        // Empty or non-numeric text parses to 0 and is rejected here.
        if (amount <= 0) {
            showMessage(R.string.select_non_zero_value)
            return
        }
        val count = binding.installmentNumberSpinner.selectedItemPosition + 1
        structure.name = binding.templateNameEditText.text.toString().trim()
        // The old amount is kept so the code can tell whether the existing instalments still fit
        // the structure.
        val previousAmount = structure.amount
        structure.amount = amount
        structure.taxType = taxMode.value
        structure.autoStructure = if (binding.autoFeeStructureSwitch.isChecked) AppConstants.TriState.YES.value else AppConstants.TriState.NO.value
        structure.ezEMIAllowed = if (binding.allowEzCredCheckBox.isChecked) AppConstants.TriState.YES.value else AppConstants.TriState.NO.value
        // Existing instalments are kept only if both the count and the amount are unchanged. For
        // example, an edited structure with 3 custom instalments and the same amount keeps them,
        // while picking 4 or changing the amount replaces them all with an even split.
        if (structure.instalments?.size != count || previousAmount != amount) {
            structure.instalments = ArrayList((0 until count).map { index ->
                StructureInstalment().apply {
                    // Each share is rounded to cents: 1000 over 3 gives 333.33 each, and these sum
                    // to 999.99. The instalments screen then recomputes the structure amount from
                    // that sum.
                    this.amount = Math.round(amount * 100 / count) / 100.0
                    // The first instalment falls due on the date of joining, and instalment i
                    // falls due i months after it, so triggerValue goes 0, 1, 2 and so on.
                    trigger = if (index == 0) AppConstants.DojTrigger.DATE_OF_JOINING.value else AppConstants.DojTrigger.NUMBER_OF_MONTHS_AFTER_DOJ.value
                    triggerValue = index
                }
            })
        }
        startActivityForResult(Intent(this, StructureInstallmentsActivity::class.java).putExtra("param_fee_structure", structure), REQUEST_INSTALMENTS)
    }

    override fun showBatches(batchesModel: GetBatchesModel.BatchesModel) {
        // A null batch list opens the selector with an empty list.
        val batches = ArrayList<BatchBaseModel>(batchesModel.batches ?: ArrayList())
        startActivityForResult(Intent(this, SelectMultiItemActivity::class.java).putParcelableArrayListExtra("param_selectable_list", batches), REQUEST_BATCHES)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_BATCHES) {
            // The selection replaces the previous batch ids; if the extra is missing, the ids are
            // emptied.
            structure.batchIds = data?.getParcelableArrayListExtra("param_selected_items") ?: ArrayList()
            binding.batchesText.text = presenter.joinBatchNames(structure.batchIds)
        } else if (requestCode == REQUEST_INSTALMENTS) {
            // Passes the instalments screen's success up to this screen's caller.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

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
        private const val REQUEST_BATCHES = 41
        private const val REQUEST_INSTALMENTS = 42
    }
}
