/*
 * Binds section header rows: the adapter creates it for the Header view type, and bind turns the
 * stored TestDateType ordinal into a localized title.
 */
package app.testlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BatchTestTitleBinding
import co.valmera.app.data.model.base.TestBaseModel
import co.edvin.yaakj.R

class TestListHeaderViewHolder(private val binding: BatchTestTitleBinding) : TestViewHolder(binding.root) {
    companion object {
        /**
         * Inflated unattached, since RecyclerView adds the row to its parent.
         */
        fun create(parent: ViewGroup): TestListHeaderViewHolder {
            return TestListHeaderViewHolder(
                BatchTestTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun bind(uiModel: TestListUiModel, interactionListener: TestActionListener) {

        if (uiModel is TestListHeaderModel) {

            val itemView = this.itemView

            // The ordinal indexes TestDateType.values(), so the OnGoing ordinal yields
            // event_ongoing; an ordinal outside the enum throws ArrayIndexOutOfBoundsException.
            binding.headerText.text = when (TestBaseModel.TestDateType.values()[uiModel.headerEnumOrdinal]) {
                TestBaseModel.TestDateType.UpComing -> itemView.context.getString(R.string.upcoming)
                TestBaseModel.TestDateType.Completed -> itemView.context.getString(R.string.event_completed)
                TestBaseModel.TestDateType.OnGoing -> itemView.context.getString(R.string.event_ongoing)
            }
        } else {
            // Models other than TestListHeaderModel hide the row.
            this.itemView.visibility = View.GONE
        }
    }
}
