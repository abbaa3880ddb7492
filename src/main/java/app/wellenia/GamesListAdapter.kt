/*
 * Shows a list of games as icon-only rows: onCreateViewHolder inflates a GamesItemBinding, the
 * holder keeps only its icon view, and onBindViewHolder loads each item's icon with ic_dummy_bkg
 * as the fallback image. No click handling or text binding happens here.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.constants.ViewUtils
import app.ui.binding.GamesItemBinding
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.edvin.yaakj.R

class GamesListAdapter(
    private val mContext: Context,
    private val optionsList: ArrayList<GamesModel.GamesData>
) : RecyclerView.Adapter<GamesListAdapter.GamesViewHolder>() {


    var source: String? = null

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)


    /**
     * The list is non-null and stored as passed, so the count always reflects its current size.
     */
    override fun getItemCount(): Int = optionsList.size

    override fun onBindViewHolder(holder: GamesViewHolder, position: Int) {
        val data = optionsList[position]

        ViewUtils.loadImageWithFallback(
            holder.icon, data.icon, R.drawable.ic_dummy_bkg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamesViewHolder {
        val binding = GamesItemBinding.inflate(inflater, parent, false)
        return GamesViewHolder(binding)
    }


    class GamesViewHolder(
        private val view: GamesItemBinding
    ) : RecyclerView.ViewHolder(view.root) {
        val icon: ImageView = view.ivIcon
    }
}
