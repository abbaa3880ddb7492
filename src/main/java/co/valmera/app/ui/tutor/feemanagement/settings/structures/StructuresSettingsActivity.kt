/*
 * Keeps a local list of structures that the presenter fills through showStructures, and the inner
 * adapter reads that same list by position. Adding or editing opens FeeStructureActivity for a
 * result, and RESULT_OK leads to a full refetch rather than a local patch. Deleting goes through
 * the presenter; onStructureDeleted then removes the item locally. Whether the screen is picking a
 * structure or managing them is read from the intent on every bind. In picking mode, edit and
 * delete are hidden and a row tap returns that structure.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.fees.structure.StructuresSettingsMvpView
import app.fees.structure.StructuresSettingsView
import app.ui.binding.PaymentStructureItemBinding
import app.ui.binding.StructuresSettingsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.payments.structure.FeeStructure
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import javax.inject.Inject

/**
 * The tutor's fee structures (instalment templates): added, edited and deleted here; with
 * param_select_structure, a tap on one hands it back in param_fee_structure for a new fee record.
 */
class StructuresSettingsActivity : BaseActivity(), StructuresSettingsMvpView {

    @Inject
    lateinit var presenter: StructuresSettingsView<StructuresSettingsMvpView>

    lateinit var binding: StructuresSettingsBinding

    /**
     * Owned by the activity and indexed directly by the adapter, so every change must be followed
     * by notifyDataSetChanged, which showStructures does.
     */
    private val structures = ArrayList<FeeStructure>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStructuresSettings(this)
        binding = StructuresSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.fee_structures)
        presenter.attachView(this)
        binding.rvStructures.layoutManager = LinearLayoutManager(this)
        binding.rvStructures.adapter = StructureAdapter()
        binding.btnAddStructure.setOnClickListener {
            startActivityForResult(Intent(this, FeeStructureActivity::class.java), REQUEST_STRUCTURE)
        }
        presenter.fetchStructures(-1)
    }

    /**
     * Read from the intent on each access; when the extra is absent it is false, which means
     * managing mode.
     */
    private val selecting: Boolean
        get() = intent.getBooleanExtra("param_select_structure", false)

    override fun showStructures(model: FeeStructureModel) {
        structures.clear()
        // A null list from the model is shown as an empty list.
        structures.addAll(model.structures ?: ArrayList())
        // The empty-state view is shown only when nothing is left after the refill.
        binding.llNoStructures.visibility = if (structures.isEmpty()) View.VISIBLE else View.GONE
        binding.rvStructures.adapter?.notifyDataSetChanged()
    }

    /**
     * On a failed fetch, the current list is left as it is and the empty-state view is shown.
     */
    override fun showFetchError() {
        binding.llNoStructures.visibility = View.VISIBLE
    }

    override fun onStructureDeleted(structureId: Int) {
        structures.removeAll { it.id == structureId }
        // A copy is passed because showStructures clears this very list before adding the model's
        // items; passing the same list would clear it and then add nothing, emptying the screen.
        showStructures(FeeStructureModel().apply { structures = ArrayList(this@StructuresSettingsActivity.structures) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Add and edit share one request code, so either one returning OK refetches the whole
        // list; cancelled screens change nothing.
        if (requestCode == REQUEST_STRUCTURE && resultCode == Activity.RESULT_OK) presenter.fetchStructures(-1)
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

    private inner class StructureAdapter : RecyclerView.Adapter<StructureAdapter.StructureViewHolder>() {

        inner class StructureViewHolder(val row: PaymentStructureItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StructureViewHolder =
            StructureViewHolder(PaymentStructureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: StructureViewHolder, position: Int) {
            /**
             * The row's click handlers capture this structure when the row is bound.
             */
            val structure = structures[position]
            val row = holder.row
            row.tvStructureName.text = structure.name
            row.tvStructureAmountAndEmi.text = getString(R.string.in_feeStructure_instalments_size,
                AppUtils.getInstance().formatTwoDecimals(structure.amount.toString()), structure.instalments?.size ?: 0)
            /**
             * The two badges appear only for YES; NO or null hides them.
             */
            row.llZenteLixAvailable.visibility = if (structure.ezEMIAllowed == AppConstants.TriState.YES.value) View.VISIBLE else View.GONE
            row.tvAutoStructureStatus.visibility = if (structure.autoStructure == AppConstants.TriState.YES.value) View.VISIBLE else View.GONE
            /**
             * In picking mode, edit and delete are hidden so that a tap can only select.
             */
            row.ivEdit.visibility = if (selecting) View.GONE else View.VISIBLE
            row.ivDelete.visibility = if (selecting) View.GONE else View.VISIBLE
            row.ivEdit.setOnClickListener {
                startActivityForResult(Intent(this@StructuresSettingsActivity, FeeStructureActivity::class.java)
                    .putExtra("param_fee_structure", structure), REQUEST_STRUCTURE)
            }
            /**
             * A structure without an id is sent for deletion as -1.
             */
            row.ivDelete.setOnClickListener { presenter.deleteStructure(structure.id ?: -1, -1) }
            row.root.setOnClickListener {
                // In managing mode, a tap on the row itself does nothing.
                if (selecting) {
                    // The chosen structure goes back under param_fee_structure and the screen
                    // closes.
                    setResult(Activity.RESULT_OK, Intent().putExtra("param_fee_structure", structure))
                    finish()
                }
            }
        }

        override fun getItemCount(): Int = structures.size
    }

    companion object {
        private const val REQUEST_STRUCTURE = 31
    }
}
