/*
 * Shows the passed items as a single-choice list and returns the one tapped. Batches are labelled
 * by name, and anything else by toString. The incoming selection is matched to a row by batch code
 * for batches, or by equality otherwise, and only that row starts checked. A tap returns at once,
 * with no confirm step.
 */
package co.valmera.app.ui.common.utils.singleitemselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ArrayAdapter
import android.widget.ListView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity

/**
 * Lets the user pick one item of a list (param_selectable_list) and returns it as
 * param_selected_item with RESULT_OK. The item passed in as param_selected_item starts checked.
 */
class SelectSingleItemActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection goes through the activity component before the list is built.
        getActivityComponent().injectBaseHelper(this)
        // A missing extra shows an empty list, from which nothing can be returned.
        val items: ArrayList<Parcelable> = intent.getParcelableArrayListExtra(PARAM_SELECTABLE_LIST) ?: ArrayList()
        val selected: Parcelable? = intent.getParcelableExtra(PARAM_SELECTED_ITEM)
        val listView = ListView(this)
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        // A batch with a null name shows an empty row.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, items.map { labelOf(it) })
        // No match, or no passed selection, gives -1, and then nothing starts checked.
        val selectedIndex = items.indexOfFirst { isSameItem(it, selected) }
        if (selectedIndex >= 0) listView.setItemChecked(selectedIndex, true)
        // The tapped item itself is returned, not its label.
        listView.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_SELECTED_ITEM, items[position]))
            finish()
        }
        setContentView(listView)
    }

    private fun labelOf(item: Parcelable): String =
        if (item is BatchBaseModel) item.name.orEmpty() else item.toString()

    /**
     * A null selection never matches. Two batches with the same batchCode match even if their
     * names differ; other items need equals to be true.
     */
    private fun isSameItem(item: Parcelable, selected: Parcelable?): Boolean = when {
        selected == null -> false
        item is BatchBaseModel && selected is BatchBaseModel -> item.batchCode == selected.batchCode
        else -> item == selected
    }

    companion object {
        const val PARAM_SELECTABLE_LIST = "param_selectable_list"
        const val PARAM_SELECTED_ITEM = "param_selected_item"
    }
}
