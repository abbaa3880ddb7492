/*
 * Shows a titled vertical list of enquiry cards with dividers and a view-all link. The constructor
 * adds the divider and layout manager once and attaches the view-all click listener. Bind sets the
 * title, view-all and a new EnquiryCardAdapter for the model's items. A view-all tap finds the
 * model in optionsList by the holder's current position, records a card-click event and routes the
 * view-all deeplink if there is one.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.constants.DeeplinkRouter
import androidx.core.content.ContextCompat
import app.syribex.SyriBexViewHolder
import app.wellenia.EnquiryCardAdapter
import analytics2.WebEngageEvents
import app.ui.decor.DividerDecoration
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R
import java.util.ArrayList
import java.util.HashMap

class ListingWithoutFilterViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    optionsList: ArrayList<WelleNiaModel>
) : SyriBexViewHolder(itemView, viewType, context) {

    init {
        val divider = ContextCompat.getDrawable(context, R.drawable.divider)
        // The divider drawable must resolve, or the !! throws while the holder is being built.
        recyclerView?.addItemDecoration(DividerDecoration(divider!!))

        recyclerView?.layoutManager =
            createVerticalLayoutManager(context)



        // The listener is set only once, so the handler reads the model from optionsList at tap
        // time, and that list must line up with adapter positions.
        viewAll?.setOnClickListener {
            Companion.onListingClick(
                optionsList,
                this,
                context,
                it
            )
        }

    }

    override fun bind(option: WelleNiaModel) {

        val data = option.data?.data as ListingWithoutFilterModel?

        bindTitle(data?.title)
        bindViewAll(data?.viewAll)

        // A new adapter is made on each bind, holding this bind's absolute position.
        val adapter = EnquiryCardAdapter(
            context,
            data?.items,
            absoluteAdapterPosition
        ).apply {
            sortKey = data?.title
        }

        recyclerView?.adapter = adapter
    }

    companion object {

        fun onListingClick(
            dataList: ArrayList<WelleNiaModel>,
            holder: ListingWithoutFilterViewHolder,
            context: Context,
            view: View
        ) {

            val item = dataList[holder.absoluteAdapterPosition]
            val data = item.data?.data as ListingWithoutFilterModel?
            val properties = HashMap<String, Any>()

            // The event's heading property is the view-all text, not the card title.
            data?.viewAll?.text?.let {
                properties["heading"] = it
            }

            // Track click with metadata + position
            WebEngageEvents.trackCardClick(
                context,
                -1,
                holder.absoluteAdapterPosition,
                "listing_without_filter_sort_card",
                data?.viewAll,
                data?.viewAll?.deeplink,
                null,
                data?.title,
                dataList[holder.absoluteAdapterPosition].cacheKey,
                properties
            )

            // Handle deeplink navigation
            data?.viewAll?.deeplink?.let { deeplink ->
                DeeplinkRouter.routeDeeplink(context, deeplink)
            }

        }
    }
}
