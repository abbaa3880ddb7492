/*
 * Shows a headed grid of stats tiles on a background colour. Each bind sets the heading and
 * background, picks a column count and grid layout, and feeds the model's tiles to one
 * StatsTilesAdapter3. That adapter is kept while the bound position stays the same and rebuilt
 * when it changes.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.wellenia.StatsTilesAdapter3
import app.payment.di.isGreaterThan
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import com.otpless.R

class StatsTilesViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    private val sourceTag: String?
) : SyriBexViewHolder(itemView, viewType, context) {

    /**
     * The adapter is created again when the bound position changes, so the position it holds
     * matches the bound item.
     */
    private var statsAdapter = StatsTilesAdapter3(context, sourceTag, absoluteAdapterPosition)
    private var adapterPosition = absoluteAdapterPosition
    private var columnCount = -1

    override fun bind(option: WelleNiaModel) {

        // The safe cast treats a model of any other type as null data.
        val data = option.data?.data as? StatsTilesData

        bindHeading(data?.heading, data?.headingColor)

        rootConstraintLayout?.let {
            ViewUtils.setBackgroundColorSafe(
                it,
                data?.bgColor,
                ViewUtils.colorToHex(context, R.color.white)
            )
        }

        // A missing count becomes 2, and values below 2 are raised to 2, so 0 or 1 give 2 columns.
        // A count of -1 skips the clamping and keeps the current layout manager, and -1 is still
        // passed to updateData.
        var itemColumnCount = data?.columnCount ?: 2
        if (itemColumnCount != -1) {
            if (itemColumnCount.isGreaterThan(4)) itemColumnCount = 4
            if (itemColumnCount < 2) itemColumnCount = 2

            // cache columnCount and apply layout immediately
            columnCount = itemColumnCount
            recyclerView?.layoutManager = createGridLayoutManager(context, columnCount)
        }

        if (adapterPosition != absoluteAdapterPosition) {
            adapterPosition = absoluteAdapterPosition
            statsAdapter = StatsTilesAdapter3(context, sourceTag, adapterPosition)
        }

        statsAdapter.updateData(data?.statsTilesItem, option.cacheKey, itemColumnCount)
        statsAdapter.setTag(data?.heading)

        recyclerView?.adapter = statsAdapter
    }
}
