/*
 * Shows each batch as a checkable row. A tap flips isSelected on the model object itself, so the
 * items list is the only selection state, and the adapter and the Done button both read it. Done
 * filters that list and returns the ticked batches with RESULT_OK. Leaving any other way sets no
 * result, which Android reports to the caller as RESULT_CANCELED.
 */
package co.valmera.app.ui.common.utils.multiitemselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.edvin.yaakj.R

/**
 * Lets the user tick any of the batches passed in "param_selectable_list"; Done returns the
 * ticked ones in "param_selected_items".
 */
class SelectMultiItemActivity : BaseActivity() {

    /**
     * Replaced in onCreate by the passed list; the adapter reads it by position.
     */
    private var items = ArrayList<BatchBaseModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_multi_item)
        // A missing extra gives an empty list, and Done then returns an empty selection.
        items = intent.getParcelableArrayListExtra("param_selectable_list") ?: ArrayList()

        val list: RecyclerView = findViewById(R.id.rv_items)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ItemAdapter()

        findViewById<Button>(R.id.btn_done).setOnClickListener {
            // Keeps the original order, and is copied into an ArrayList because
            // putParcelableArrayListExtra takes one.
            val selected = ArrayList(items.filter { it.isSelected })
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("param_selected_items", selected))
            finish()
        }
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            holder.view.text = item.name
            // Set from the model on every bind because rows are recycled. Otherwise a reused view
            // would keep another batch's checkmark.
            holder.view.isChecked = item.isSelected
            holder.view.setOnClickListener {
                item.isSelected = !item.isSelected
                // Rebinding the row redraws its checkmark from the model just flipped.
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
