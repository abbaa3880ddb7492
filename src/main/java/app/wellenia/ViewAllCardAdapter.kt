/*
 * Backs a RecyclerView with a list of card models: each new row inflates an ItemCardBinding, not
 * attached to its parent, wrapped in a SimpleCardViewHolder, and each bind hands the card at that
 * position to the holder.
 */
package app.wellenia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.holders.SimpleCardViewHolder
import app.ui.binding.ItemCardBinding
import co.valmera.app.data.model.wellenia.CardResponseModel

class ViewAllCardAdapter(
    private val cards: ArrayList<CardResponseModel>,
    label: String?
) : RecyclerView.Adapter<SimpleCardViewHolder>() {

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: SimpleCardViewHolder, position: Int) {
        holder.bindCard(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleCardViewHolder {
        val binding = ItemCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return SimpleCardViewHolder(binding)
    }
}
