/*
 * Holds the structure from the intent and uses its instalments list as the adapter's data. Every
 * change goes through showTotals, which recomputes the structure amount as the sum of the
 * instalments, redraws the totals and refreshes the list. Editing sends one instalment with its
 * adapter position to EditInstallmentActivity; the returned copy replaces that slot. Done creates
 * the structure when it has no id and updates it otherwise. Either success callback closes with
 * RESULT_OK, which FeeStructureActivity passes on.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.ui.binding.InstallmentItemBinding2
import app.ui.binding.StructureInstallmentsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.payments.structure.FeeStructure
import co.valmera.app.data.model.payments.structure.StructureInstalment
import co.valmera.app.ui.base.BaseActivity
import feestructure.FeeStructureMvpView
import feestructure.StructureInstallmentsView
import javax.inject.Inject

/**
 * A fee structure's instalments (param_fee_structure): each edited on EditInstallmentActivity;
 * Done saves the structure, new or edited, and closes with RESULT_OK.
 */
class StructureInstallmentsActivity : BaseActivity(), StructureInstallmentsView {

    @Inject
    lateinit var presenter: FeeStructureMvpView<StructureInstallmentsView>

    lateinit var binding: StructureInstallmentsBinding

    /**
     * Set in onCreate before any other member reads it; every later change is made to this object.
     */
    private lateinit var structure: FeeStructure

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStructureInstallments(this)
        binding = StructureInstallmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.all_installments)
        presenter.attachView(this)
        // A missing extra gives an empty structure.
        structure = intent.getParcelableExtra("param_fee_structure") ?: FeeStructure()
        binding.installmentsList.layoutManager = LinearLayoutManager(this)
        binding.installmentsList.adapter = InstalmentAdapter()
        showTotals()
    }

    /**
     * A null list is created and stored on the structure, so later replacements land in the
     * structure that gets saved.
     */
    private val instalments: ArrayList<StructureInstalment>
        get() = structure.instalments ?: ArrayList<StructureInstalment>().also { structure.instalments = it }

    /**
     * The tax value is always 0.0 here, matching EditInstallmentActivity, which gets no
     * param_tax_value from this screen.
     */
    private fun total(amount: Double) = DateUtils2.calculateTotalAmount(amount, structure.taxType, 0.0)

    private fun showTotals() {
        val amount = instalments.sumOf { it.amount }
        // The entered amount is overwritten by the sum: three shares of 333.33 replace an entered
        // 1000 with about 999.99.
        structure.amount = amount
        binding.templateName.text = structure.name
        binding.feeAmount.text = AppUtils.getInstance().formatTwoDecimals(amount.toString())
        binding.taxAmountLabel.text = AppConstants.TaxMode.values().firstOrNull { it.value == structure.taxType }?.getName() ?: ""
        binding.taxAmount.text = AppUtils.getInstance().formatTwoDecimals((total(amount) - amount).toString())
        binding.totalAmount.text = AppUtils.getInstance().formatTwoDecimals(total(amount).toString())
        binding.numInstallments.text = instalments.size.toString()
        binding.installmentsList.adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits and results without data leave everything unchanged.
        if (requestCode != REQUEST_INSTALMENT || resultCode != Activity.RESULT_OK || data == null) return
        val instalment = data.getSerializableExtra("param_structure_instalment") as? StructureInstalment ?: return
        val position = data.getIntExtra("param_position", -1)
        // Positions outside the list, including -1, are ignored, but the totals are still redrawn.
        if (position in instalments.indices) instalments[position] = instalment
        showTotals()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.option_1, 0, R.string.done)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // No id means the structure has never been saved, so it is created; otherwise it is
            // updated.
            R.id.option_1 -> if (structure.id == null) presenter.createStructure(structure, -1) else presenter.updateStructure(structure, -1, false)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Create and update end the same way: success is reported and the screen closes.
     */
    override fun onStructureCreated(structure: FeeStructure) = onStructureUpdated(structure)

    override fun onStructureUpdated(structure: FeeStructure) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private inner class InstalmentAdapter : RecyclerView.Adapter<InstalmentAdapter.InstalmentViewHolder>() {

        inner class InstalmentViewHolder(val row: InstallmentItemBinding2) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstalmentViewHolder =
            InstalmentViewHolder(InstallmentItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: InstalmentViewHolder, position: Int) {
            val instalment = instalments[position]
            val row = holder.row
            val trigger = AppConstants.DojTrigger.valueOfTrigger(instalment.trigger)
            row.tvInstallmentIndex.text = getString(R.string.installment_number, position + 1)
            row.tvFeeAmount.text = AppUtils.getInstance().formatTwoDecimals(instalment.amount.toString())
            row.tvTaxAmountLabel.text = AppConstants.TaxMode.values().firstOrNull { it.value == structure.taxType }?.getName() ?: ""
            row.tvTaxAmount.text = AppUtils.getInstance().formatTwoDecimals((total(instalment.amount) - instalment.amount).toString())
            row.tvTotalAmount.text = AppUtils.getInstance().formatTwoDecimals(total(instalment.amount).toString())
            row.tvTriggerDate.text = trigger?.getName() ?: ""
            /**
             * Rows for DATE_OF_JOINING show no count.
             */
            row.tvNumDaysMonths.text = if (trigger == AppConstants.DojTrigger.DATE_OF_JOINING) "" else instalment.triggerValue.toString()
            row.tvEditInstallment.setOnClickListener {
                startActivityForResult(Intent(this@StructureInstallmentsActivity, EditInstallmentActivity::class.java)
                    .putExtra("param_structure_instalment", instalment)
                    .putExtra("param_position", holder.bindingAdapterPosition)
                    .putExtra("param_tax_type", structure.taxType ?: AppConstants.TaxMode.NO_TAX.value), REQUEST_INSTALMENT)
            }
        }

        override fun getItemCount(): Int = instalments.size
    }

    companion object {
        private const val REQUEST_INSTALMENT = 51
    }
}
