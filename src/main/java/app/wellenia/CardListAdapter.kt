/*
 * Backs a RecyclerView with a fixed list of card models: each new row inflates a
 * FreeContentsHorizontal binding, not attached to its parent as RecyclerView requires, and wraps
 * it with the WelleNiaView callback in a BasicCardHolder, and each bind hands the card at that
 * position to the holder.
 */
package app.wellenia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.syribex.WelleNiaView
import app.wellenia.holders.BasicCardHolder
import app.ui.binding.FreeContentsHorizontalBinding
import co.valmera.app.data.model.wellenia.CardResponseModel

class CardListAdapter(
    private val freeContents: ArrayList<CardResponseModel>,
    private val label: String?,
    private val adapterCallback: WelleNiaView
) : RecyclerView.Adapter<BasicCardHolder>() {

    override fun getItemCount() = freeContents.size

    override fun onBindViewHolder(holder: BasicCardHolder, position: Int) {
        holder.bindCard(freeContents[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicCardHolder {
        val binding = FreeContentsHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BasicCardHolder(binding, adapterCallback)
    }
}
