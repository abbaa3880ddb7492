/*
 * Picks a set of filter ids for the caller. newIntent passes a type and the ids already picked,
 * onCreate copies those into selected, and the results of the presenter's fetchUsers come back
 * through onFiltersLoaded into FilterAdapter. The selected set is one instance shared by the
 * activity and the adapter, so row taps, select-all and the done button all see the same picks.
 * Typing in the search box fetches again with a reset, and done returns the set with RESULT_OK.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecipientItemBinding
import app.ui.binding.ShowAllFiltersBinding
import chat.recipient.ChatRecipientView
import co.edvin.yaakj.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.AssignmentListAdapter
import javax.inject.Inject

/**
 * All the options of one of the recipient picker's filters (PARAM_FILTER_TYPE "1" batches, "2"
 * courses), searched by name (ChatRecipientPresenter.fetchUsers); the ones picked go back to the
 * picker (PARAM_FILTER_IDS).
 */
class ShowAllFiltersActivity : BaseActivity(), ChatRecipientView {

    @Inject
    lateinit var presenter: AssignmentListAdapter<ChatRecipientView>

    private lateinit var binding: ShowAllFiltersBinding
    /**
     * Filled from the intent before the first fetch, then only added to or removed from; replacing
     * it would cut it off from the adapter, which holds this same instance.
     */
    private val selected = HashSet<Int>()
    private val adapter = FilterAdapter(selected)
    private var type = TYPE_BATCHES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectShowAllFilters(this)
        binding = ShowAllFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // A missing type falls back to batches; any value other than TYPE_BATCHES is treated as
        // courses, here and in onFiltersLoaded.
        type = intent.getStringExtra(PARAM_FILTER_TYPE) ?: TYPE_BATCHES
        intent.getIntegerArrayListExtra(PARAM_FILTER_IDS)?.let { selected.addAll(it) }
        binding.tvBatchesLabel.text = getString(if (type == TYPE_BATCHES) R.string.all_batches else R.string.all_courses)
        presenter.attachView(this)
        binding.recipientsRecyclerview.adapter = adapter
        binding.selectAllRecipients.setOnClickListener {
            // Only rows already loaded are added, and rows without an id are skipped.
            adapter.items.forEach { item -> item.id?.let { selected.add(it) } }
            adapter.notifyDataSetChanged()
        }
        // Each edit fetches again with reset true, so the results replace the rows rather than
        // being appended to them.
        binding.svRecipient.etSearch.doAfterTextChanged { presenter.fetchUsers(true, type, it?.toString()) }
        binding.doneButton.setOnClickListener {
            // Returns a copy of the picks in the set's iteration order, which need not match the
            // order shown.
            setResult(Activity.RESULT_OK, Intent().putIntegerArrayListExtra(PARAM_FILTER_IDS, ArrayList(selected)))
            finish()
        }
        presenter.fetchUsers(true, type, null)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onFiltersLoaded(isReset: Boolean, filtersData: FiltersData) {
        // Batches or courses are read from the same response, chosen by type; a missing list
        // becomes an empty one, so a reset that finds nothing clears the rows.
        val items = if (type == TYPE_BATCHES) filtersData.data?.batchData?.batchesList else filtersData.data?.courseData?.coursesList
        adapter.setItems(!isReset, items ?: ArrayList())
    }

    override fun onUsersLoaded(append: Boolean, users: ArrayList<ChatUser>, totalCount: Int, recipientAllowed: Int, showAll: Boolean) {
    }

    override fun onGroupCreated() {
    }

    /** Filter option rows: the name, checked when picked; a tap picks or unpicks it. */
    class FilterAdapter(private val selected: HashSet<Int>) : RecyclerView.Adapter<FilterAdapter.Holder>() {

        val items = ArrayList<FiltersData.Item>()

        class Holder(val binding: RecipientItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun setItems(append: Boolean, list: List<FiltersData.Item>) {
            if (!append) items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(RecipientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.tvRecipient.text = item.name
            // INVISIBLE rather than GONE keeps the row's layout the same whether it is picked or
            // not.
            holder.binding.ivCheck.visibility = if (item.id in selected) View.VISIBLE else View.INVISIBLE
            holder.binding.ivDelete.visibility = View.GONE
            holder.binding.root.setOnClickListener {
                val id = item.id ?: return@setOnClickListener
                // Toggles the pick: remove returns false when the id was absent, so an absent id 7
                // is added and a present id 7 is removed.
                if (!selected.remove(id)) selected.add(id)
                // Uses the holder's current position rather than the bound one, since the row may
                // have moved since binding.
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    companion object {
        const val PARAM_FILTER_TYPE = "PARAM_FILTER_TYPE"
        const val PARAM_FILTER_IDS = "PARAM_FILTER_IDS"
        const val TYPE_BATCHES = "1"

        @JvmStatic
        fun newIntent(context: Context, type: String, picked: Collection<Int>): Intent =
            Intent(context, ShowAllFiltersActivity::class.java)
                .putExtra(PARAM_FILTER_TYPE, type)
                .putIntegerArrayListExtra(PARAM_FILTER_IDS, ArrayList(picked))
    }
}
