/*
 * Relays FilterAdapter selection events to PerformanceFragment. A select-all change updates the
 * fragment and switches the optional label between unselect all and select all. A count change
 * rewrites the fragment's batch count text.
 */
package app.di.mvp

import android.widget.TextView
import app.constants.DateUtils2
import co.edvin.yaakj.R

class SelectAllListener(private val fragment: PerformanceFragment, private val textView: TextView?) :
        FilterAdapter.FilterInteraction {

    override fun onAllSelectedChanged(selectAll: Boolean) {
        fragment.setAllSelected(selectAll)
        if (selectAll) {
            textView?.text = fragment.getString(R.string.unselect_all)
        } else {
            textView?.text = fragment.getString(R.string.select_all)
        }
    }

    override fun onSelectedCountChanged(count: Int) {
        val tvBatches = fragment.getBatchesCountView()
        // requireContext throws if the fragment is not attached to a context when the count
        // changes.
        tvBatches?.text = DateUtils2.getBatchCountText(fragment.requireContext(), count)
    }
}
