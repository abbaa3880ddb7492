/*
 * Shows one tab title per schedule card in a RecyclerView. updateList swaps in a new list and
 * selected position and redraws every row. onBindViewHolder sets each title's text, selection and
 * dot, and a tap on a title passes its current position and item to the ScheduleItemListener.
 */
package app.wellenia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.visibilityOf
import app.syribex.ScheduleItemListener
import app.ui.binding.ItemScheduleTitleBinding
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel

/**
 * The row of tab titles on the schedule card; the selected tab is marked, and a dot marks a tab
 * whose content changed since it was last opened.
 */
class ScheduleTitleAdapter(
    private var options: List<YourScheduleCardsDataModel>,
    private val listener: ScheduleItemListener,
    private var index: Int?
) : RecyclerView.Adapter<ScheduleTitleAdapter.TitleHolder>() {

    class TitleHolder(val binding: ItemScheduleTitleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the whole list and selection at once. notifyDataSetChanged rebinds every row, so
     * the selection marks stay consistent with the new index.
     */
    fun updateList(subCategory: List<YourScheduleCardsDataModel>, index: Int?) {
        options = subCategory
        this.index = index
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleHolder =
        TitleHolder(ItemScheduleTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TitleHolder, position: Int) {
        val item = options[position]
        holder.binding.tvTitleCard.text = item.emblem?.text
        // A null index matches no position, so no title is selected.
        holder.binding.tvTitleCard.isSelected = position == index
        holder.binding.tvContentDot.visibility = visibilityOf(item.showDotLocal)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind, so the item reported
            // still matches after rows move. NO_POSITION, seen while a row is being removed, is
            // ignored.
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) listener.onCardClicked(clicked, options[clicked])
        }
    }
}
