/*
 * Shows a checklist of the tags passed in and keeps each tick on the NameId object itself. The
 * list the adapter binds and the list returned on Done are therefore the same objects. The
 * presenter is attached from onCreate to onDestroy, and its onCategoryAdded callback appends to
 * that same list.
 */
package co.valmera.app.ui.common.freeresources.selecttags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.AddCategoryPresenter
import app.category.AddCategoryView
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Lets the user tick any of the tags passed in "param_selectable_list"; Done returns them all, each
 * with its isSelected flag, in "PARAM_ITEMS". A tag the presenter adds comes back ticked.
 */
class SelectTagsActivity : BaseActivity(), AddCategoryView {

    @Inject
    lateinit var presenter: AddCategoryPresenter<AddCategoryView>

    private var items = ArrayList<NameId>()
    private val adapter = TagAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSelectTags(this)
        setContentView(R.layout.activity_select_multi_item)
        presenter.attachView(this)
        // A missing extra gives an empty list, so the checklist shows no rows and Done returns an
        // empty list rather than null.
        items = intent.getParcelableArrayListExtra("param_selectable_list") ?: ArrayList()

        val list: RecyclerView = findViewById(R.id.rv_items)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        findViewById<Button>(R.id.btn_done).setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("PARAM_ITEMS", items))
            finish()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCategoryAdded(tagModel: NameId) {
        tagModel.setIsSelected(true)
        items.add(tagModel)
        // The new tag always goes at the end, so notifying only the last position is enough and
        // the rows already bound stay as they are.
        adapter.notifyItemInserted(items.size - 1)
    }

    private inner class TagAdapter : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

        inner class TagViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
            return TagViewHolder(view)
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val item = items[position]
            holder.view.text = item.name
            holder.view.isChecked = item.isSelected
            // The click toggles the model, not just the view, then rebinds the row so the check
            // mark follows the model. The position captured at bind time stays correct because
            // items are only ever appended, never inserted or removed.
            holder.view.setOnClickListener {
                item.setIsSelected(!item.isSelected)
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
