/*
 * Shows the options in a TopicSelectionFragment and marks the caller's earlier choice once the
 * fragment reports it is ready. The reply is built in answer, which always carries the category
 * type and the options list, whether the user picks or backs out. done runs from the fragment's
 * back listener and will not finish without a pick. Results use the same extra names the caller
 * sent.
 */
package co.valmera.app.ui.tutor.createbatch.selectitem

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.constants.AppConstants
import app.ui.binding.SelectItemBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.payments.structure.FeeStructure
import co.valmera.app.ui.base.BaseActivity
import selection.TopicSelectionFragment
import tutor.selectitem.SelectItemMvpView
import tutor.selectitem.SelectItemView
import javax.inject.Inject

/**
 * Picks one item of param_selectable_list (a category, course or subject, param_add_option_type):
 * the list marks param_selected_item, a tap picks a row and Done hands it back. Subjects come back
 * as a list (PARAM_MULTI_SELECTED). Back hands back no choice, with the list.
 */
class SelectActivity : BaseActivity(), SelectItemMvpView {

    @Inject
    lateinit var presenter: SelectItemView<SelectItemMvpView>

    private lateinit var binding: SelectItemBinding
    /**
     * The list as passed in; it is handed to the fragment and returned to the caller in every
     * reply.
     */
    private var options: ArrayList<NameId> = ArrayList()
    private var fragment: TopicSelectionFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSelect(this)
        binding = SelectItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        // A missing list becomes empty, which shows the empty view below.
        options = intent.getParcelableArrayListExtra("param_selectable_list") ?: ArrayList()
        val category = intent.getSerializableExtra("param_add_option_type") as? AppConstants.ContentCategory
        binding.toolbar.title = category?.name
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.emptyViewBinding.root.visibility = if (options.isEmpty()) View.VISIBLE else View.GONE
        val list = TopicSelectionFragment.newInstance(options, false, true)
        // Preselection waits for the fragment's ready callback, because commit below is
        // asynchronous and the list is not built right after it.
        list.setReadyListener { preselect(list) }
        list.setBackListener { done() }
        fragment = list
        supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, list).commit()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** Marks the item the caller had chosen: one item, or the first of the chosen subjects. */
    private fun preselect(list: TopicSelectionFragment) {
        // In multi mode, the chosen items arrive as a list and only the first is marked; otherwise
        // a single item arrives. Chosen subjects [Math, Physics] mark Math.
        val selected: NameId? = if (intent.getBooleanExtra("PARAM_MULTI_SELECTED", false)) {
            intent.getParcelableArrayListExtra<NameId>("param_selected_item")?.firstOrNull()
        } else {
            intent.getParcelableExtra("param_selected_item")
        }
        // The match is by id against options, so the list's own instance is marked; with no match,
        // nothing is marked.
        options.firstOrNull { it.id == selected?.id }?.let { list.selectItem(it) }
    }

    /**
     * Builds the reply and sets it as the result at once with the given code; done then adds the
     * pick and sets the result again.
     */
    private fun answer(resultCode: Int): Intent = Intent()
        .putExtra("param_add_option_type", intent.getSerializableExtra("param_add_option_type"))
        .putParcelableArrayListExtra("param_selectable_list", options)
        .also { setResult(resultCode, it) }

    private fun done() {
        val picked = fragment?.selectedItem as? NameId
        // With nothing picked, a toast shows and the screen stays open.
        if (picked == null) {
            showToast(R.string.please_select_subject)
            return
        }
        val data = answer(Activity.RESULT_OK)
        // The reply's shape follows the request, both under param_selected_item: a one-item list
        // in multi mode, a single parcelable otherwise.
        if (intent.getBooleanExtra("PARAM_MULTI_SELECTED", false)) {
            data.putParcelableArrayListExtra("param_selected_item", arrayListOf(picked))
        } else {
            data.putExtra("param_selected_item", picked as android.os.Parcelable)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Back always cancels, but answer still returns the type and the list.
     */
    override fun onBackPressed() {
        answer(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showFeeStructures(feeStructures: ArrayList<FeeStructure>?) {}

    /** A course or subject added here joins the list, picked. */
    override fun showAddedItem(nameId: NameId?) {
        // A null item is ignored.
        nameId ?: return
        fragment?.addSelectable(nameId)
        fragment?.selectItem(nameId)
    }
}
