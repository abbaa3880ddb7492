/*
 * Base RecyclerView holder; each subclass implements bind to fill its view from an item and a
 * listener.
 */
package app.testlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class TestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: TestListUiModel, actionListener: TestActionListener)
}
