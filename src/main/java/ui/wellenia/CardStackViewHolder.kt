/*
 * Binds a horizontal card stack with a heading, a see-all link and a background colour, then
 * attaches a WelleNiaAdapter configured by the heading. The layout manager is set once in init;
 * only the adapter changes on each bind.
 */
package ui.wellenia

import android.content.Context
import android.view.View
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import com.otpless.R
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.WelleNiaAdapter

class CardStackViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    adapterCallback: WelleNiaView,
) : SyriBexViewHolder(itemView, viewType, mContext) {

    private val callback: WelleNiaView

    init {
        this.callback = adapterCallback
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
    }

    override fun bind(option: WelleNiaModel) {
        with(option.data?.data as? SyriBexCommonDataModel) {
            bindHeading(this?.heading, this?.headingColor)
            bindSeeAll(this?.viewAll, this?.heading)
            rootConstraintLayout?.let {
                // White, as a hex string, is passed as the fallback alongside bgColor, which is
                // null when the payload is missing.
                ViewUtils.setBackgroundColorSafe(
                    it,
                    this?.bgColor,
                    ViewUtils.colorToHex(context, R.color.white)
                )
            }

            // When there are no cards or no RecyclerView, no adapter is assigned, so any earlier
            // adapter stays attached.
            this?.cards?.let {
                recyclerView?.let { view ->
                    val adapter = WelleNiaAdapter(it, callback, option.cacheKey)
                    adapter.setLayoutType(this?.heading)
                    view.adapter = adapter
                }
            }
        }
    }

}
