/*
 * Binds a section that shows a horizontal list of event cards under a title and a "view all" link.
 * The init block sets the spacing decoration and the horizontal layout manager once for each
 * holder. bind replaces the list adapter on every call, giving it the cards, the section's
 * cacheKey and the holder's current adapter position. The "view all" click first sends an
 * analytics event and then routes the view-all deeplink.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.syribex.SyriBexViewHolder
import app.wellenia.CarouselEventsAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class CarouselEventsCardHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
): SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        // The 8dp dimension resource is turned into whole pixels for the decoration.
        val decorator = EdgeSpacingDecoration(
            (mContext.resources.getDimension(R.dimen.ayp_8dp)).toInt(),
            0
        )
        // This sits in init rather than bind because each call to addItemDecoration adds another
        // decoration, so spacing would stack up over rebinds.
        recyclerView?.addItemDecoration(decorator)
        recyclerView?.setLayoutManager(createHorizontalLinearLayoutManager(mContext))
    }

    override fun bind(option: WelleNiaModel) {
        // The cast lets null through but throws if the data is some other non-null type.
        val model: CarouselEventsModel? = option.data?.data as CarouselEventsModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        // A new adapter is built on every bind, so the list always shows this section's cards and
        // position.
        val adapter = CarouselEventsAdapter(
            context,
            model?.cards,
            option.cacheKey,
            absoluteAdapterPosition
        )
        recyclerView?.adapter = adapter
        adapter.setFilterText(model?.title)

        viewAll?.setOnClickListener {
            // Analytics errors are caught and logged so that they can't stop the deeplink
            // navigation below.
            try {
                val properties = HashMap<String, Any?>()
                WebEngageEvents.trackCardClick(
                    context,
                    -1,
                    absoluteAdapterPosition,
                    "carousel_events_card",
                    null,
                    null,
                    null,
                    model?.title,
                    option.cacheKey,
                    properties
                )
            } catch (e: Exception) {
                ErrorLogger.w(e)
            }
            // Navigation only happens when the model has a view-all deeplink; otherwise the click
            // sends only the analytics event.
            model?.viewAll?.deeplink?.let { deeplink: DeeplinkModel ->
                DeeplinkRouter.routeDeeplink(
                    context,
                    deeplink,
                    null
                )
            }
        }
    }
}
