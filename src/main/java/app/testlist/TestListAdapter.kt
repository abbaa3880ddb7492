/*
 * Feeds TestListUiModel rows to a RecyclerView, choosing header or content holders by each model's
 * viewType order and binding them with the shared listener.
 */
package app.testlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TestListAdapter(private var data: MutableList<TestListUiModel>, private val interactionListener: TestActionListener) : RecyclerView.Adapter<TestViewHolder>() {
    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].viewType.order

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        holder.bind(data[position], interactionListener)
    }

    /**
     * View type numbers come from TestListViewType.order; any other number throws
     * IllegalStateException through error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestViewHolder = when (viewType) {
        TestListViewType.Header.order -> TestListHeaderViewHolder.create(parent)
        TestListViewType.Content.order -> TestContentViewHolder.create(parent)
        else -> error("Unknown ViewType Received $viewType")
    }

    /**
     * Clears and refills the list passed in at construction, then redraws every row without
     * diffing.
     */
    fun submitList(newDataSet: List<TestListUiModel>) {
        data.clear()
        data.addAll(newDataSet)
        notifyDataSetChanged()
    }
}
